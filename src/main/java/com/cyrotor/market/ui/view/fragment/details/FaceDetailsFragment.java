/*
 * Shows one watch face in detail: a pager of photo and video previews, the name, description,
 * price and promo label, vote statistics, and a floating button for the main action. Its
 * presentation model is built from a FaceWrapper passed in the arguments, and it calls back into
 * this fragment through setupView, setupVotes, setupState and downloadProgress. Views are bound
 * from the fragment_face_details layout before onViewCreated finishes its own work. Clicks, page
 * changes and user ratings are passed back to the presentation model. The preview pager and the
 * arrow and indicator visibility all depend on the same order: photos first, then videos.
 */
package com.cyrotor.market.ui.view.fragment.details;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrotor.market.R;
import com.cyrotor.market.core.initilisator.FontInitializer;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.model.Preview;
import com.cyrotor.market.model.Vote;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.BasePagerAdapter;
import com.cyrotor.market.ui.pm.FaceDetailsFragmentPM;
import com.cyrotor.market.ui.utils.MathUtils;
import com.cyrotor.market.ui.view.fragment.BaseFragment;
import com.cyrotor.market.ui.view.fragment.details.slides.ImageSlidingFragment;
import com.cyrotor.market.ui.view.fragment.details.slides.VideoSlidingFragment;
import com.viewpagerindicator.CirclePageIndicator;

@Layout(R.layout.fragment_face_details)
public class FaceDetailsFragment extends BaseFragment<FaceDetailsFragmentPM> implements FaceDetailsFragmentPM.View {

    /**
     * Argument keys. The face wrapper arrives as a Parcelable, and the pressed flag arrives as a
     * string that counts only when it equals "true".
     */
    public static final String BUNDLE_FACE_WRAPPER = "BUNDLE_FACE_WRAPPER";
    public static final String IS_PRESSED_BUTTON_FLOAT = "IS_PRESSED_BUTTON_FLOAT";

    @InjectView(R.id.pb)
    public ProgressBar pb;
    @InjectView(R.id.btn_consume)
    public Button btnConsume;
    @InjectView(R.id.tv_details_name)
    TextView name;
    @InjectView(R.id.tv_details_description)
    TextView description;

    @InjectView(R.id.promo)
    TextView promo;

    @InjectView(R.id.tv_details_price)
    TextView price;
    @InjectView(R.id.about_watch)
    TextView about_watch;

    @InjectView(R.id.buttonFloat)
    FloatingActionButton buttonFloat;

    @InjectView(R.id.indicator_details)
    CirclePageIndicator mIndicator;

    @InjectView(R.id.left_arrow)
    ImageView leftArrow;
    @InjectView(R.id.right_arrow)
    ImageView rightArrow;
    @InjectView(R.id.pager)
    ViewPager mPager;

    @InjectView(R.id.dt_large_rating)
    TextView largeRating;
    @InjectView(R.id.dt_number_voted)
    TextView numberVoted;
    @InjectView(R.id.dt_rating_bar_big)
    RatingBar ratingBarBig;
    @InjectView(R.id.dt_rating_bar_small)
    RatingBar ratingBarSmall;
    @InjectView(R.id.dt_rating_1)
    ProgressBar ratings1;
    @InjectView(R.id.dt_rating_2)
    ProgressBar ratings2;
    @InjectView(R.id.dt_rating_3)
    ProgressBar ratings3;
    @InjectView(R.id.dt_rating_4)
    ProgressBar ratings4;
    @InjectView(R.id.dt_rating_5)
    ProgressBar ratings5;

    /**
     * Replaced by a new instance on each setupViewPager call, so it always matches the most recent
     * face passed in.
     */
    BasePagerAdapter adapter;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items added by the host, so only the details menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_details, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            case R.id.menu_share:
                // Sharing is passed to the presentation model with the activity as context; any
                // other item goes to the superclass, and its result is returned.
                getPresentationModel().share(getActivity());
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Called before the superclass runs, so the menu request is in place before the base
        // fragment finishes creating its view.
        setHasOptionsMenu(true);
        super.onViewCreated(view, savedInstanceState);
        name.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        price.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        description.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        about_watch.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        promo.setTypeface(FontInitializer.ROBOTO_BOLD);
        // The big bar stays editable in whole stars, so a user's rating is always a whole number.
        ratingBarBig.setIsIndicator(false);
        ratingBarBig.setStepSize(1);

    }

    /**
     * The hasActive parameter is not read here; button colour and state text are set in
     * setupState.
     */
    @Override
    public void setupView(boolean hasActive, boolean isCached,
                          boolean isPurchased, String price, Face face) {
        setupViewPager(face);
        name.setText(face.getName());
        // this.price is the TextView; the price parameter is the display string that shadows it.
        this.price.setText(price);
        description.setText(face.getDescription());
        // Hidden first so that a view showing an earlier face does not keep its promo label; it is
        // shown only for a promo face the user has not bought.
        promo.setVisibility(View.GONE);
        if (!isPurchased && face.isPromo()) {
            promo.setVisibility(View.VISIBLE);
        }
        // A cached face shows a full progress bar right away, with no download progress.
        if (isCached) {
            pb.setVisibility(View.VISIBLE);
            pb.setProgress(100);
        }

        setVisibilityConsume();
        // Runs the main action automatically when the fragment was opened with the pressed flag
        // set to "true", and repeats it on every setupView call.
        pressedButtonFloat();
        setupVotes(face.getVotes());
        // Only changes made by the user are sent as votes; the setRating calls in setupVotes
        // report fromUser as false, so showing a stored rating sends no vote.
        ratingBarBig.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser){
              getPresentationModel().vote(face.getId(), rating);
            }
        });
    }

    @Override
    public void setupVotes(Vote votes) {
        // Average rounded to one place, using MathUtils.roundResult.
        largeRating.setText(""+ MathUtils.roundResult(votes.getAvg(), 1));
        numberVoted.setText(""+votes.getCount());
        ratingBarBig.setRating(votes.getCurrentUserRate());
        ratingBarSmall.setRating(votes.getAvg());
        // Zero votes leaves the bars unchanged and avoids dividing by zero. With counters
        // {1,0,2,3,4} and a count of 10, the bars read 10, 0, 20, 30 and 40; the int cast
        // truncates, so 1 of 3 gives 33.
        if (votes.getCount() != 0) {
            // Counters is indexed from 0, so index 0 holds the one-star votes.
            ratings1.setProgress((int) (votes.getCounters()[0] * 100.0F / votes.getCount()));
            ratings2.setProgress((int) (votes.getCounters()[1] * 100.0F / votes.getCount()));
            ratings3.setProgress((int) (votes.getCounters()[2] * 100.0F / votes.getCount()));
            ratings4.setProgress((int) (votes.getCounters()[3] * 100.0F / votes.getCount()));
            ratings5.setProgress((int) (votes.getCounters()[4] * 100.0F / votes.getCount()));
        }

    }

    @Override
    public void setupState(boolean hasActive, boolean isPurchased, boolean isFree) {

        // Text colours come from the button's context resources, while tints and drawables come
        // from the fragment's resources.
        Resources res = buttonFloat.getContext().getResources();

        // Active takes priority over purchase state. A face that is neither active nor purchased
        // keeps whatever price text setupView wrote, and only the button changes.
        if (hasActive) {
            buttonFloat.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ACTIVE_WATCH_FACE_COLOR)));
            buttonFloat.setImageDrawable(getResources().getDrawable(R.drawable.ic_buy_active));
            price.setText(R.string.state_active);
            price.setTextColor(res.getColor(R.color.ACTIVE_WATCH_FACE_COLOR));
        } else if (!isPurchased) {
            buttonFloat.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.NOT_PURCHASED_COLOR)));
            buttonFloat.setImageDrawable(getResources().getDrawable(R.drawable.ic_btn_cart));
        } else {
            buttonFloat.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.HAD_WATCH_FACE_COLOR)));
            buttonFloat.setImageDrawable(getResources().getDrawable(R.drawable.ic_buy));
            // A purchased face is labelled free or installed; both use the installed colour.
            if (isFree){
                price.setText(R.string.free_watch_face);
            }else{
                price.setText(R.string.state_installed);
            }
            price.setTextColor(res.getColor(R.color.INSTALED_WATCH_FACE_COLOR));
        }

    }

    /**
     * The consume button is always hidden here, so its click handler can only run if something
     * else makes it visible.
     */
    private void setVisibilityConsume() {
        btnConsume.setVisibility(View.GONE);
    }

    private void pressedButtonFloat() {
        // getArguments is expected to be non-null, since createPresentationModel reads the same
        // bundle.
        String isPressedString = getArguments().getString(IS_PRESSED_BUTTON_FLOAT);
        if (isPressedString != null && isPressedString.equals("true")) {
            getPresentationModel().onMainActionRequest();
        }
    }

    private void setupViewPager(Face face) {

        // Pages are numbered photos first, then videos. With 3 photos and 2 videos, position 4
        // gets VIDEO from video index 4 - 3 = 1, and positions 0 to 2 get IMAGE.
        adapter = new BasePagerAdapter<BaseFragment>(getChildFragmentManager()) {
            @Override
            public void setArgs(int position, BaseFragment fragment) {
                Bundle args = new Bundle();
                if (position < face.getPhotoPreview().size()) {
                    args.putString("IMAGE", face.getPhotoPreview().get(position).getActual());
                }
                if (position >= face.getPhotoPreview().size()) {
                    args.putString("VIDEO", face.getVideoPreview().get(position - face.getPhotoPreview().size()).getActual());
                }

                fragment.setArguments(args);
            }
        };

        // Items are added in the same photo-then-video order that setArgs uses, so each page's
        // fragment class matches the kind of argument it receives.
        for (Preview previewImage : face.getPhotoPreview()) {
            adapter.add(new BasePagerAdapter.FragmentItem<>(ImageSlidingFragment.class, ""));
        }

        for (Preview videoPreview : face.getVideoPreview()) {
            adapter.add(new BasePagerAdapter.FragmentItem<>(VideoSlidingFragment.class, ""));
        }

        // Arrows and indicator are reset to the first-page state before the adapter is attached.
        setupVisibility(face);

        mPager.setAdapter(adapter);
        mIndicator.setViewPager(mPager);

        setCirclePageIndicator(face);
    }

    private void setupVisibility(Face face) {
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.VISIBLE);
        mIndicator.setVisibility(View.VISIBLE);

        // With one preview or none there is nowhere to scroll, so the indicator and right arrow
        // are hidden; the left arrow is already hidden on the first page.
        if ((face.getVideoPreview().size() + face.getPhotoPreview().size()) <= 1) {
            mIndicator.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }
    }


    private void setCirclePageIndicator(Face face) {

        // The listener is set on the indicator rather than the pager, because the indicator is now
        // bound to the pager and passes page events on.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                analizeVisibilityArrows(face, position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            private void analizeVisibilityArrows(Face face, int position) {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
                // Both arrows are shown first; then the left arrow is hidden on page 0 and the
                // right on the last page, where the last page is the total count minus 1. A single
                // page hides both.
                if (position == 0) {
                    leftArrow.setVisibility(View.GONE);
                }
                if (position == (face.getPhotoPreview().size() + face.getVideoPreview().size() - 1)) {
                    rightArrow.setVisibility(View.GONE);
                }

            }
        });

    }


    /**
     * Builds the model from the parcelled wrapper in the arguments, with this fragment as its
     * view.
     */
    @Override
    protected FaceDetailsFragmentPM createPresentationModel(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        FaceWrapper faceWrapper = arguments.getParcelable(BUNDLE_FACE_WRAPPER);
        return new FaceDetailsFragmentPM(this, faceWrapper);
    }

    @OnClick(R.id.buttonFloat)
    public void onClickFloatButton(View view) {
        getPresentationModel().onMainActionRequest();
    }

    @OnClick(R.id.btn_consume)
    public void onClickBtnConsume(View view) {
        getPresentationModel().onConsumeRequest();
    }

    /**
     * The arrows step the pager one page back or forward; their visibility is then updated by the
     * page listener.
     */
    @OnClick(R.id.left_arrow)
    void onClickLeftArrow(View v) {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
    }

    @OnClick(R.id.right_arrow)
    void onClickRightArrow(View v) {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
    }


    /**
     * Each progress update also shows the bar, so the first update makes it visible.
     */
    @Override
    public void downloadProgress(int progress) {
        pb.setVisibility(View.VISIBLE);
        pb.setProgress(progress);
    }

    /**
     * The activity component injects the presentation model's dependencies.
     */
    @Override
    public void injection(BaseActivityComponent ac, FaceDetailsFragmentPM faceDetailsFragmentPM) {
        ac.inject(faceDetailsFragmentPM);
    }
}
