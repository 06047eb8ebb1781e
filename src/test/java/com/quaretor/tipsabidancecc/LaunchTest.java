/*
 * Drives the app from launch through the splash against the local config server. It checks that
 * fetched entries land in otlroohelp_Splash_Screen.adConfigs, that the storage prompt's answer
 * decides whether the splash finishes or goes on, and that each kind of failed fetch still reaches
 * the first screen with an empty list. It also checks that the install count is posted once.
 * launch clears adConfigs and configCount, so several launches in one test never add up.
 */
package com.quaretor.tipsabidancecc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.MobileAds;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;

/** The launch: permissions, the config fetch and its failures, the install count. */
public class LaunchTest extends AppRun {

    @Test
    public void launchFetchesTheConfigAndLandsOnTheFirstScreenWithItApplied() {
        otlroohelp_MainActivity_1 main = startApp();

        assertEquals(1, otlroohelp_Splash_Screen.adConfigs.size());
        // MobileAds.appId is read as a static field, so this shows the entry was applied before
        // the first screen appeared.
        assertEquals("standin-app-id", MobileAds.appId);
        assertTrue(visibleTexts(main).contains("Stand-in App One"));
    }

    @Test
    public void everyEntryOfTheReplyIsKept() throws Exception {
        // Strips the outer brackets of the default one-entry array, so "[{...}]" gives "{...}" and
        // the reply becomes a two-entry array.
        String entry = defaultJson().substring(1, defaultJson().lastIndexOf(']'));
        serveJson("[" + entry + "," + entry + "]");

        startApp();

        assertEquals(2, otlroohelp_Splash_Screen.adConfigs.size());
        assertEquals(2, otlroohelp_Splash_Screen.configCount);
    }

    @Test
    public void storagePromptDeniedEndsTheSplashAndGrantedGoesOn() {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app()).denyPermissions(storage);

        otlroohelp_Splash_Screen splash = (otlroohelp_Splash_Screen) launch();
        assertTrue(waitUntil(() -> shadowOf(splash).getLastRequestedPermission() != null));
        // The shadow only records the request, so the answer is delivered by hand with request
        // code 1; denying both permissions must finish the splash.
        splash.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());

        // launch cleared adConfigs, so the size check below counts only this run's fetch.
        otlroohelp_Splash_Screen again = (otlroohelp_Splash_Screen) launch();
        assertTrue(waitUntil(() -> shadowOf(again).getLastRequestedPermission() != null));
        again.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(otlroohelp_MainActivity_1.class, next(again).getClass());
        assertEquals(1, otlroohelp_Splash_Screen.adConfigs.size());
    }

    @Test
    public void failedFetchesGoOnToTheFirstScreenWithoutConfig() throws Exception {
        // a reply whose entry lacks a key that the splash reads
        serveVariant("\"moreapps\"", "\"more_apps\"");
        // A single unreadable key drops the whole reply, leaving no partial entry.
        startApp();
        assertEquals(0, otlroohelp_Splash_Screen.adConfigs.size());

        // a reply with no entries
        serveJson("[]");
        startApp();
        assertEquals(0, otlroohelp_Splash_Screen.adConfigs.size());

        // a package the server does not know: success 0
        serve(Files.createTempDirectory("none"));
        startApp();
        assertEquals(0, otlroohelp_Splash_Screen.adConfigs.size());

        // no server
        stopServer();
        startApp();
        assertEquals(0, otlroohelp_Splash_Screen.adConfigs.size());

        // HTTP errors with a text body and with a JSON array body
        for (String body : new String[]{"error", "[\"error\"]"}) {
            // Binds ConfigServer's port on loopback after stopServer freed it, so the app's fetch
            // reaches this handler instead.
            HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), ConfigServer.PORT), 0);
            failing.createContext("/", exchange -> {
                exchange.sendResponseHeaders(500, body.length());
                exchange.getResponseBody().write(body.getBytes());
                exchange.close();
            });
            failing.start();
            startApp();
            // Stopping before the assertion frees the port even if the check fails, so the next
            // body and later tests can bind it.
            failing.stop(0);
            assertEquals(0, otlroohelp_Splash_Screen.adConfigs.size());
        }

        // no network
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AdHelper.isNetworkConnected returns false while the server is
        // serving again, so only the missing connection can explain the empty list.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        serve(DATA);
        startApp();
        assertEquals(0, otlroohelp_Splash_Screen.adConfigs.size());
    }

    @Test
    public void onlyTheFirstStartOfAnInstallIsCounted() {
        otlroohelp_MainActivity_1 main = startApp();
        // The post is asynchronous, so the test waits for the server's count instead of reading it
        // at once.
        assertTrue(waitUntil(() -> server.installs(PACKAGE) == 1));

        Activity exit = back(main);
        tap(exit, R.id.text_no);
        // Gives any second post time to arrive; the first screen is created again through No,
        // which must not count again.
        runFor(1000);
        assertEquals(1, server.installs(PACKAGE));
    }
}
