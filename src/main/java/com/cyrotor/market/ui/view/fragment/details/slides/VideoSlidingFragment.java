/*
 * Plays one video slide in a pager. onViewCreated starts the video from the URI string stored
 * under the key VIDEO and shows a progress bar and a preview image until the player is prepared.
 * Completed playback restarts, so the clip loops. Touches are swallowed and errors are reported as
 * handled, so neither the media controller nor an error dialog appears. setUserVisibleHint pauses
 * or resumes playback as the slide leaves or enters view, and onDetach stops playback.
 */
package com.cyrotor.market.ui.view.fragment.details.slides;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.InjectView;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.pm.VideoSlidingFragmentPM;
import com.cyrotor.market.ui.view.fragment.BaseFragment;

@Layout(R.layout.video_slayde_details)
public class VideoSlidingFragment extends BaseFragment<VideoSlidingFragmentPM> {


    public static final String ID = "VIDEO";
    @InjectView(R.id.video)
    VideoView video;
    @InjectView(R.id.pb)
    ProgressBar progressBar;
    @InjectView(R.id.preview)
    ImageView previewImage;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle inform = getArguments();
        // The arguments must be set and must hold a string under ID, otherwise the URI cannot be
        // parsed here.
        video.setVideoURI(Uri.parse(inform.getString(ID)));
        progressBar.setVisibility(View.VISIBLE);
        video.setMediaController(new MediaController(getActivity()));
        video.start();

        // Consuming every touch keeps the VideoView from toggling the controller attached above,
        // so the controller is attached but never shown.
        noShowMediaControler();

        noShowAnyErrorsMessage();

        // Preparation means the source is ready to play, so the placeholder image and the spinner
        // are removed at this point.
        video.setOnPreparedListener(player -> {
            previewImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        });


        // Restarting from the completion callback makes the clip play in a loop.
        video.setOnCompletionListener(mp -> mp.start());
    }


    private void noShowAnyErrorsMessage() {
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled. VideoView then shows no error dialog
                // and does not call the completion listener, which would otherwise restart
                // playback.
                return true;
            }
        });
    }

    private void noShowMediaControler() {
        video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    protected VideoSlidingFragmentPM createPresentationModel(Bundle savedInstanceState) {
        return new VideoSlidingFragmentPM(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The pager may call this before the view is created or after it is destroyed.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (video != null && !video.isPlaying()) {
                video.resume();
            }
        } else {
            if (video != null) {
                video.pause();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // The completion listener is replaced so that a late completion stops and releases the
            // player instead of looping it. stopPlayback then ends playback, and any exception is
            // logged and swallowed so detaching still completes.
            video.setOnCompletionListener(mp -> {
                mp.stop();
                mp.release();
            });
            video.stopPlayback();
        } catch (Exception e) {
            Log.e("", "", e);
        }
    }

    @Override
    public void injection(BaseActivityComponent component, VideoSlidingFragmentPM presentationModel) {
        component.inject(presentationModel);
    }
}
