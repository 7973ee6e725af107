/*
 * Looks up the screen's four views in the source view, stores them in the target's fields, and
 * sends clicks on two of them to the target's click handler. Every lookup is required: a missing
 * id, or a view of another widget type, throws an IllegalStateException that names the field. The
 * constructor therefore needs the layout to be in place already. unbind() reverses the binding
 * once by clearing the target's fields and both listeners. A second call throws.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

/**
 * Binds TB_StartAppGreatVideos views. The watch-video text and the back image share
 * target.onClick.
 */
public final class TB_StartAppGreatVideos_ViewBinding implements Unbinder {
  private TB_StartAppGreatVideos target;

  /**
   * Kept apart from the target's field so that unbind can still reach the view and drop its
   * listener after that field has been nulled.
   */
  private View viewWatchVideo;

  private View viewIvBack;

  public TB_StartAppGreatVideos_ViewBinding(final TB_StartAppGreatVideos target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_tv_epic_startapp_watch_video, "field 'tv_epic_startapp_watch_video' and method 'onClick'");
    target.tv_epic_startapp_watch_video = Utils.castView(view, R.id.tb_tv_epic_startapp_watch_video, "field 'tv_epic_startapp_watch_video'", TextView.class);
    viewWatchVideo = view;
    // The anonymous listener captures target, so the view keeps the screen reachable until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both bound views call the same method, so onClick can only tell them apart by the view
        // passed in here.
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
    TB_StartAppGreatVideos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_epic_startapp_watch_video = null;
    target.app_activity_title = null;
    target.tv_coin = null;
    target.iv_back = null;

    viewWatchVideo.setOnClickListener(null);
    viewWatchVideo = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
