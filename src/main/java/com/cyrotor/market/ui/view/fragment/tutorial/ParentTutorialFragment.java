/*
 * Shows a four-page tutorial in a ViewPager with a circle indicator, hiding the action bar while
 * the fragment is resumed. onViewCreated builds the adapter once, and the adapter's setArgs fills
 * each page's arguments from the icon array and instruction strings by position. The indicator's
 * page listener switches the Next label on the last page and hides Skip there. Both buttons end in
 * skipButton, which picks close or skipClosed on the presentation model depending on the host
 * activity.
 */
package com.cyrotor.market.ui.view.fragment.tutorial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.BasePagerAdapter;
import com.cyrotor.market.ui.pm.BaseTutorialFragmentPM;
import com.cyrotor.market.ui.view.activity.MainActivity;
import com.cyrotor.market.ui.view.fragment.BaseFragment;
import com.viewpagerindicator.CirclePageIndicator;

@Layout(R.layout.fragment_first_tutorial)
public class ParentTutorialFragment extends BaseFragment<BaseTutorialFragmentPM> {

    @InjectView(R.id.indicator)
    CirclePageIndicator mIndicator;
    @InjectView(R.id.pager)
    ViewPager mPager;
    @InjectView(R.id.next_text_view)
    TextView next;
    @InjectView(R.id.skip_text_view)
    TextView nextSkip;
    BasePagerAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Icons are indexed by pager position, so their order is the slide order; the instruction
        // array must also hold at least four entries or setArgs throws for the missing position.
        final int[] idIcons = {R.drawable.tutorial_one_slide,R.drawable.tutorial_second_slide,R.drawable.tutorial_third_slide,R.drawable.tutorial_four_slide};
        final String[] instruction = getResources().getStringArray(R.array.instruction_new);
        // Kept across view re-creation so the pages are not rebuilt; the setArgs closure keeps the
        // arrays captured the first time.
        if(adapter == null) {
            // Uses the child fragment manager because each page is a fragment nested inside this
            // one.
            adapter = new BasePagerAdapter<SlidingTutorialFragment>(this.getChildFragmentManager()) {
                @Override
                public void setArgs(int position, SlidingTutorialFragment fragment) {
                    final Bundle args = new Bundle();
                    args.putString(SlidingTutorialFragment.TITLE, "");
                    args.putString(SlidingTutorialFragment.INSTRUCTION, instruction[position]);
                    args.putInt(SlidingTutorialFragment.ID_ICON, idIcons[position]);
                    fragment.setArguments(args);
                }
            };
            // Four items, which matches the four icons; position 3 is the last page, and the
            // listener and nextOnClick both rely on that.
            adapter.add(new BasePagerAdapter.FragmentItem<>(SlidingTutorialFragment.class, ""));
            adapter.add(new BasePagerAdapter.FragmentItem<>(SlidingTutorialFragment.class, ""));
            adapter.add(new BasePagerAdapter.FragmentItem<>(SlidingTutorialFragment.class, ""));
            adapter.add(new BasePagerAdapter.FragmentItem<>(SlidingTutorialFragment.class, ""));
        }
        mPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it sees the page count.
        mIndicator.setViewPager(mPager);
        mIndicator.setSnap(true);
        setCirclePageIndicator();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is an ActionBarActivity; any other host throws
        // ClassCastException.
        final ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shows the bar again on leaving so screens after the tutorial keep it.
        final ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    @Override
    protected BaseTutorialFragmentPM createPresentationModel(Bundle savedInstanceState) {
        return new BaseTutorialFragmentPM(this);
    }

    private void setCirclePageIndicator() {

        // Registered on the indicator rather than the pager because the indicator takes the
        // pager's listener slot and forwards page events here.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 3 is the last of the four pages: Next shows the market label and Skip
                // is hidden; any other page restores both.
                if (position == 3) {
                    next.setText(R.string.tutorial_button_market);
                    nextSkip.setVisibility(View.GONE);
                } else {
                    next.setText(R.string.tutorial_button_next);
                    nextSkip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.skip_text_view)
    void skipOnClick(View v) {
        skipButton();
    }

    private void skipButton() {
        // Inside MainActivity the tutorial is closed; under any other host skipClosed is used.
        if (getActivity() instanceof MainActivity) {
            getPresentationModel().close();
        } else {
            getPresentationModel().skipClosed();
        }
    }

    @OnClick(R.id.next_text_view)
    void nextOnClick(View v) {
        // On the last page Next finishes the tutorial. The following setCurrentItem(4) is clamped
        // by ViewPager to the last page; on page 1 it moves to 2.
        if (mPager.getCurrentItem() == 3) {
            skipButton();
        }
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
    }

    @Override
    public void injection(BaseActivityComponent ac, BaseTutorialFragmentPM baseTutorialFragmentPM) {
        // Hands the presentation model to the activity component so its dependencies get injected.
        ac.inject(baseTutorialFragmentPM);
    }
}
