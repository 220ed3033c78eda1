/*
 * Wraps a layout whose only view is a WebView root. inflate loads the layout and bind casts the
 * root. No id lookup takes place, so the only failures are a null root or a root that is not a
 * WebView.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class DeviceServiceH5Binding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private DeviceServiceH5Binding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceServiceH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceServiceH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only sets layout params here; attachment depends on the flag below.
    View root = inflater.inflate(R.layout.view_my_device_service_h5, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceServiceH5Binding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException named "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a WebView.
    WebView webView = (WebView) rootView;

    return new DeviceServiceH5Binding((WebView) rootView, webView);
  }
}
