/*
 * Holds typed references to the twenty-four child views of the new_music_song_item_view_layout
 * layout under its FrameLayout root, covering song, musician, tone, lyric, visit-count and tag
 * views plus a chord RecyclerView. inflate turns the layout into views and passes the root to
 * bind. bind looks up each child by id in the same order as the constructor parameters, stops at
 * the first null and otherwise calls the private constructor with all of them. The holder only
 * stores references and sets no text, listener or adapter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class NewMusicSongItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout baseSongInfoPanel;

  @NonNull
  public final TextView baseSongInfoTv;

  @NonNull
  public final TextView baseToneInfoTv;

  @NonNull
  public final LinearLayout bottomInfoPanel;

  /**
   * bind attaches no adapter or layout manager to this list; the code using the holder has to
   * supply them before rows can appear.
   */
  @NonNull
  public final RecyclerView chordRv;

  @NonNull
  public final ImageView hardTag;

  @NonNull
  public final ImageView hotTag;

  @NonNull
  public final ImageView jingbianTag;

  @NonNull
  public final LinearLayout lyricPanel;

  @NonNull
  public final TextView lyricTv;

  @NonNull
  public final ImageView musicAudioImg;

  @NonNull
  public final LinearLayout musicPdfAudioPanel;

  /**
   * Bound as a LinearLayout, so the view with this id must be a LinearLayout or a subclass, else
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout musicPdfImg;

  /**
   * Typed as plain View, so any widget with this id is accepted; bind checks only that it exists.
   */
  @NonNull
  public final View musicToneDividerView;

  @NonNull
  public final View musicTypeDividerView;

  @NonNull
  public final LinearLayout musicVisitCountPanel;

  @NonNull
  public final TextView musicVisitCountTv;

  @NonNull
  public final TextView musicianNameTv;

  @NonNull
  public final ImageView newMusicHeartBtn;

  @NonNull
  public final ImageView newMusicTypeTagImg;

  /**
   * Found by id anywhere under the root, like every other view here, so its nesting in the layout
   * does not matter to bind.
   */
  @NonNull
  public final FrameLayout realContentPanel;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final ImageView superTagImg;

  @NonNull
  public final ImageView videoTagImg;

  /**
   * Private, so instances come only from bind after all twenty-four lookups succeed; many
   * parameters share a type, so a reordering here that is not mirrored at the call in bind would
   * still compile but bind views to the wrong fields.
   */
  private NewMusicSongItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout baseSongInfoPanel, @NonNull TextView baseSongInfoTv,
      @NonNull TextView baseToneInfoTv, @NonNull LinearLayout bottomInfoPanel,
      @NonNull RecyclerView chordRv, @NonNull ImageView hardTag, @NonNull ImageView hotTag,
      @NonNull ImageView jingbianTag, @NonNull LinearLayout lyricPanel, @NonNull TextView lyricTv,
      @NonNull ImageView musicAudioImg, @NonNull LinearLayout musicPdfAudioPanel,
      @NonNull LinearLayout musicPdfImg, @NonNull View musicToneDividerView,
      @NonNull View musicTypeDividerView, @NonNull LinearLayout musicVisitCountPanel,
      @NonNull TextView musicVisitCountTv, @NonNull TextView musicianNameTv,
      @NonNull ImageView newMusicHeartBtn, @NonNull ImageView newMusicTypeTagImg,
      @NonNull FrameLayout realContentPanel, @NonNull TextView songNameTv,
      @NonNull ImageView superTagImg, @NonNull ImageView videoTagImg) {
    this.root = rootView;
    this.baseSongInfoPanel = baseSongInfoPanel;
    this.baseSongInfoTv = baseSongInfoTv;
    this.baseToneInfoTv = baseToneInfoTv;
    this.bottomInfoPanel = bottomInfoPanel;
    this.chordRv = chordRv;
    this.hardTag = hardTag;
    this.hotTag = hotTag;
    this.jingbianTag = jingbianTag;
    this.lyricPanel = lyricPanel;
    this.lyricTv = lyricTv;
    this.musicAudioImg = musicAudioImg;
    this.musicPdfAudioPanel = musicPdfAudioPanel;
    this.musicPdfImg = musicPdfImg;
    this.musicToneDividerView = musicToneDividerView;
    this.musicTypeDividerView = musicTypeDividerView;
    this.musicVisitCountPanel = musicVisitCountPanel;
    this.musicVisitCountTv = musicVisitCountTv;
    this.musicianNameTv = musicianNameTv;
    this.newMusicHeartBtn = newMusicHeartBtn;
    this.newMusicTypeTagImg = newMusicTypeTagImg;
    this.realContentPanel = realContentPanel;
    this.songNameTv = songNameTv;
    this.superTagImg = superTagImg;
    this.videoTagImg = videoTagImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewMusicSongItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout params
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMusicSongItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root; attaching is done separately so
    // that bind always receives the inflated root, not the parent, and a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.new_music_song_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMusicSongItemViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception below;
    // reaching the return means every lookup found a view.
    missingId: {
      id = R.id.baseSongInfoPanel;
      LinearLayout baseSongInfoPanel = rootView.findViewById(id);
      if (baseSongInfoPanel == null) {
        break missingId;
      }

      id = R.id.baseSongInfoTv;
      TextView baseSongInfoTv = rootView.findViewById(id);
      if (baseSongInfoTv == null) {
        break missingId;
      }

      id = R.id.baseToneInfoTv;
      TextView baseToneInfoTv = rootView.findViewById(id);
      if (baseToneInfoTv == null) {
        break missingId;
      }

      id = R.id.bottomInfoPanel;
      LinearLayout bottomInfoPanel = rootView.findViewById(id);
      if (bottomInfoPanel == null) {
        break missingId;
      }

      id = R.id.chordRv;
      // findViewById returns a generic view type, so the declared type here is an implicit cast
      // and a view of another class throws ClassCastException rather than breaking out.
      RecyclerView chordRv = rootView.findViewById(id);
      if (chordRv == null) {
        break missingId;
      }

      id = R.id.hardTag;
      ImageView hardTag = rootView.findViewById(id);
      if (hardTag == null) {
        break missingId;
      }

      id = R.id.hotTag;
      ImageView hotTag = rootView.findViewById(id);
      if (hotTag == null) {
        break missingId;
      }

      id = R.id.jingbianTag;
      ImageView jingbianTag = rootView.findViewById(id);
      if (jingbianTag == null) {
        break missingId;
      }

      id = R.id.lyricPanel;
      LinearLayout lyricPanel = rootView.findViewById(id);
      if (lyricPanel == null) {
        break missingId;
      }

      id = R.id.lyricTv;
      TextView lyricTv = rootView.findViewById(id);
      if (lyricTv == null) {
        break missingId;
      }

      id = R.id.musicAudioImg;
      ImageView musicAudioImg = rootView.findViewById(id);
      if (musicAudioImg == null) {
        break missingId;
      }

      id = R.id.musicPdfAudioPanel;
      LinearLayout musicPdfAudioPanel = rootView.findViewById(id);
      if (musicPdfAudioPanel == null) {
        break missingId;
      }

      id = R.id.musicPdfImg;
      LinearLayout musicPdfImg = rootView.findViewById(id);
      if (musicPdfImg == null) {
        break missingId;
      }

      id = R.id.musicToneDividerView;
      View musicToneDividerView = rootView.findViewById(id);
      if (musicToneDividerView == null) {
        break missingId;
      }

      id = R.id.musicTypeDividerView;
      View musicTypeDividerView = rootView.findViewById(id);
      if (musicTypeDividerView == null) {
        break missingId;
      }

      id = R.id.musicVisitCountPanel;
      LinearLayout musicVisitCountPanel = rootView.findViewById(id);
      if (musicVisitCountPanel == null) {
        break missingId;
      }

      id = R.id.musicVisitCountTv;
      TextView musicVisitCountTv = rootView.findViewById(id);
      if (musicVisitCountTv == null) {
        break missingId;
      }

      id = R.id.musicianNameTv;
      TextView musicianNameTv = rootView.findViewById(id);
      if (musicianNameTv == null) {
        break missingId;
      }

      id = R.id.newMusicHeartBtn;
      ImageView newMusicHeartBtn = rootView.findViewById(id);
      if (newMusicHeartBtn == null) {
        break missingId;
      }

      id = R.id.newMusicTypeTagImg;
      ImageView newMusicTypeTagImg = rootView.findViewById(id);
      if (newMusicTypeTagImg == null) {
        break missingId;
      }

      id = R.id.realContentPanel;
      FrameLayout realContentPanel = rootView.findViewById(id);
      if (realContentPanel == null) {
        break missingId;
      }

      id = R.id.songNameTv;
      TextView songNameTv = rootView.findViewById(id);
      if (songNameTv == null) {
        break missingId;
      }

      id = R.id.superTagImg;
      ImageView superTagImg = rootView.findViewById(id);
      if (superTagImg == null) {
        break missingId;
      }

      id = R.id.videoTagImg;
      ImageView videoTagImg = rootView.findViewById(id);
      if (videoTagImg == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one to one; each lookup above has
      // already proved its value non-null.
      return new NewMusicSongItemViewBinding((FrameLayout) rootView, baseSongInfoPanel,
          baseSongInfoTv, baseToneInfoTv, bottomInfoPanel, chordRv, hardTag, hotTag, jingbianTag,
          lyricPanel, lyricTv, musicAudioImg, musicPdfAudioPanel, musicPdfImg, musicToneDividerView,
          musicTypeDividerView, musicVisitCountPanel, musicVisitCountTv, musicianNameTv,
          newMusicHeartBtn, newMusicTypeTagImg, realContentPanel, songNameTv, superTagImg,
          videoTagImg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
