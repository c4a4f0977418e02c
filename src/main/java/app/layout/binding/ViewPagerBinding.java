/*
 * Holds thirteen views (nine TextViews, two ImageViews, a Toolbar and a ViewPager) as final public
 * fields assigned once in the constructor, giving callers typed access to each view without casts.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

public final class ViewPagerBinding {
  public final TextView titleView;

  public final TextView dateView;

  public final TextView authorView;

  public final TextView summaryView;

  public final TextView tagView;

  public final TextView commentView;

  public final TextView likeView;

  public final ImageView avatarImage;

  public final ImageView bannerImage;

  public final TextView footerText;

  public final TextView footerLabel;

  public final Toolbar toolbar;

  public final ViewPager pager;

  /**
   * Every argument after rootView is copied into the field with the same name, in declaration
   * order; nothing is null-checked, so callers must pass views that exist if they intend to use
   * the fields.
   */
  public ViewPagerBinding(LinearLayout rootView, TextView titleView, TextView dateView,
      TextView authorView, TextView summaryView, TextView tagView, TextView commentView,
      TextView likeView, ImageView avatarImage, ImageView bannerImage, TextView footerText,
      TextView footerLabel, Toolbar toolbar, ViewPager pager) {
    this.titleView = titleView;
    this.dateView = dateView;
    this.authorView = authorView;
    this.summaryView = summaryView;
    this.tagView = tagView;
    this.commentView = commentView;
    this.likeView = likeView;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.footerText = footerText;
    this.footerLabel = footerLabel;
    this.toolbar = toolbar;
    this.pager = pager;
  }

}
