package com.dorlatix.app;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsAndServesTheWebApp() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.android.webview";
        info.versionName = "120";
        // The fake WebView package is registered before setupActivity, so it is already in place
        // when the activity is created.
        ShadowWebView.setCurrentWebViewPackage(info);
        var bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
        Assert.assertEquals("https://localhost", bridge.getWebView().getUrl());
        // The proxy answers getUrl with the index.html address and every other call with an empty
        // Map, which covers the request headers.
        var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {WebResourceRequest.class},
            (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse("https://localhost/index.html") : Map.of());
        // The returned response's data stream holds the page body; it is read fully into a String.
        var page = bridge.getLocalServer().shouldInterceptRequest(request).getData();
        Assert.assertTrue(new String(page.readAllBytes()).contains("Hello"));
    }
}
