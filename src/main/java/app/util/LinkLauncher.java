/*
 * Routes a shopping or web link to the most suitable handler. openLink checks the link text for
 * the Taobao/Tmall or JD domains and, when the matching app is installed, hands the link to that
 * app, otherwise to a browser chooser. Any other link, including null, goes to the in-app web page
 * through ARouterUtil. The JD path falls back to the browser when it cannot build or start its app
 * URI, while the Taobao path only logs and toasts its failures.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.util2.Logger;
import app.util2.ToastUtils;

public class LinkLauncher {

    public static void openLink(Activity context, String link) {
        // Matching uses contains on the whole string, so the domain may appear anywhere in the
        // link, not only in the host.
        if (link != null && (link.contains("taobao.com") || link.contains("tmall.com") || link.contains("tb.cn"))) {
            if (isAppInstalled(context, "com.taobao.taobao")) {
                openTaobao(context, link);
            } else {
                openInBrowser(context, link);
            }
        } else if (link != null && link.contains("jd.com")) {
            if (isAppInstalled(context, "com.jingdong.app.mall")) {
                // A false return, from a missing ".html" segment, an empty id or a failed start,
                // sends the link to the browser instead.
                if (!openJdApp(context, link)) {
                    openInBrowser(context, link);
                }
            } else {
                openInBrowser(context, link);
            }
        } else {
            // Link text that matches neither branch, and a null link, ends up here.
            ARouterUtil.INSTANCE.goToWeb("", link,  true, "",false);
        }
    }

    public static      boolean openJdApp(Activity context, String link) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // If the link has no ".html", indexOf returns -1, substring throws, and the catch
            // block logs the error and returns false.
            String pathBeforeHtml = link.substring(0, link.indexOf(".html"));
            // Takes the last path segment before ".html", so ".../12345.html" gives "12345", which
            // is then inserted into the fixed app URI.
            String skuId = pathBeforeHtml.substring(pathBeforeHtml.lastIndexOf("/") + 1);
            if (TextUtils.isEmpty(skuId))
                return false;
            intent.setData(Uri.parse("openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22"
                    + skuId + "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.logError(e);
        }
        return false;
    }

    public static void openTaobao(Activity context, String link) {
        try {
            normalizeTaobaoUrl(context, link);
        } catch (Exception e) {
            Logger.logError(e);
        }

    }

    /**
     * Flags 0 asks only for basic package info. NameNotFoundException maps to false.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static void openInBrowser(Context context, String url) {
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        // Starting the chooser only when some activity resolves the intent avoids
        // ActivityNotFoundException; otherwise a toast asks the user to install a browser.
        if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
            browserIntent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(browserIntent, "请选择浏览器"));
        } else {
            ToastUtils.INSTANCE.showToast("请下载浏览器");
        }
    }

    public static void normalizeTaobaoUrl(Context context, String url) {
        if (url.startsWith("https://")) {//https://
            url = url.replaceFirst("https://", "taobao://");
        }

        if (url.startsWith("http://")) {//http://
            url = url.replaceFirst("http://", "taobao://");
        }

        if (url.startsWith("tbopen://")) {
            url = url.replaceFirst("tbopen://", "taobao://");
        }
        startTaobaoIntent(context, url);
    }

    /**
     * If no app handles the URI, startActivity throws, and the user sees a toast while the error
     * is logged.
     */
    public static void startTaobaoIntent(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.INSTANCE.showToast("暂未安装对应的应用");
            Logger.logError(e);
        }

    }
}
