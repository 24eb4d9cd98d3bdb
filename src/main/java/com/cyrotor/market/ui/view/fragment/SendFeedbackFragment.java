/*
 * Feedback screen where the user picks a category from a spinner and types a message, then sends
 * it from an options-menu action. The text is handed to the presentation model, which reports back
 * through onSendSuccess or onSendFailure. Success shows a toast and pops the screen, and failure
 * only shows an error toast.
 */
package com.cyrotor.market.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.InjectView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.pm.SendFeedbackFragmentPM;

@Layout(R.layout.fragment_send_feedback)
public class SendFeedbackFragment extends BaseFragment<SendFeedbackFragmentPM> implements SendFeedbackFragmentPM.View {
    @InjectView(R.id.spinner)
    Spinner spinner;

    @InjectView(R.id.tv_message)
    EditText message;

    @Override
    protected SendFeedbackFragmentPM createPresentationModel(Bundle savedInstanceState) {
        return new SendFeedbackFragmentPM(this);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any items already contributed by the activity or other fragments,
        // so only the feedback menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_feedback_fragment, menu);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.send:
                // A message that is blank after trimming is rejected with a toast. Otherwise the
                // payload is the selected category, a blank line, then the untrimmed message, e.g.
                // "<category>\n\nHello".
                if (message.getText().toString().trim().equals(""))
                    Toast.makeText(getActivity(), getResources().getString(R.string.send_feedback_write_message), Toast.LENGTH_SHORT).show();
                else
                    getPresentationModel().sendMessage(spinner.getSelectedItem().toString() + "\n\n" + message.getText());

                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Without this the fragment's menu callbacks are never invoked, and the send action would
        // not appear.
        setHasOptionsMenu(true);
        super.onViewCreated(view, savedInstanceState);
        // The categories come from the bug_type string array, and the same item layout is used for
        // the closed spinner and its dropdown.
        ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(getContext(), R.layout.adapter_item_feedback_type, android.R.id.text1, getContext().getResources().getStringArray(R.array.bug_type));
        myAdapter.setDropDownViewResource(R.layout.adapter_item_feedback_type);
        spinner.setAdapter(myAdapter);
        // Preselects the entry at index 6 of the bug_type array.
        spinner.setSelection(6);
    }

    @Override
    public void onSendFailure(SpiceException e) {
        Toast.makeText(getActivity(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSendSuccess() {
        Toast.makeText(getActivity(), getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
        // The screen is closed only after a successful send, so on failure the user keeps the
        // typed text and can retry.
        getPresentationModel().popScreen();
    }

    @Override
    public void injection(BaseActivityComponent ac, SendFeedbackFragmentPM sendFeedbackFragmentPM) {
        ac.inject(sendFeedbackFragmentPM);
    }
}
