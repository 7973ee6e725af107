/*
 * Looks up the video-start label, title, coin counter and back icon of a TB_EpicWatchVideo layout
 * and stores them in the target. Clicks on the video label and on the back icon both reach
 * target.onClick through ButterKnife's debouncing listener, which drops rapid repeat taps. unbind
 * clears what the constructor set and must be called at most once.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

public final class TB_EpicWatchVideo_ViewBinding implements Unbinder {
  private TB_EpicWatchVideo target;

  private View viewEpicWatchVideo;

  private View viewIvBack;

  public TB_EpicWatchVideo_ViewBinding(final TB_EpicWatchVideo target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the raw view is also
    // needed to attach the listener and to keep for unbind. castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tb_tv_epic_startapp_watch_video, "field 'tv_epic_startapp_watch_video' and method 'onClick'");
    target.tv_epic_startapp_watch_video = Utils.castView(view, R.id.tb_tv_epic_startapp_watch_video, "field 'tv_epic_startapp_watch_video'", TextView.class);
    viewEpicWatchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.app_activity_title = Utils.findRequiredViewAsType(source, R.id.tb_app_activity_title, "field 'app_activity_title'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tb_tv_coin, "field 'tv_coin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.tb_iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TB_EpicWatchVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_epic_startapp_watch_video = null;
    target.app_activity_title = null;
    target.tv_coin = null;
    target.iv_back = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    viewEpicWatchVideo.setOnClickListener(null);
    viewEpicWatchVideo = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
