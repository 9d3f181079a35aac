/*
 * Tests the NCERT chapter screens against a local HTTP server that serves a small two-page PDF for
 * every path under /pdf/ except class7/ch2.pdf, which answers 404. Before each test
 * PdfActivity.pdfHost is pointed at that server and the device is made online; tests switch it
 * offline with online(false). The tests cover streaming into the viewer, the offline download
 * control, downloading to a file and marking the row, a failed download, and the storage
 * permission flow.
 */
package com.priririo.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.priririo.maths.activity.PdfActivity;
import com.priririo.maths.activity.QuescatActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NcertTest {
    /** A two-page PDF made here, served from this machine. */
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
            + "2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R] /Count 2>> endobj\n3 0 obj <</Type /Page /Parent 2 0 R>> endobj\n"
            + "4 0 obj <</Type /Page /Parent 2 0 R>> endobj\ntrailer <</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);
    private HttpServer server;

    @Before
    public void serveThePdfs() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for pdfHost below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pdf/", exchange -> {
            // One chapter the server doesn't have.
            if (exchange.getRequestURI().getPath().endsWith("/class7/ch2.pdf")) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // The length header matches the body, so the client receives exactly PDF.length bytes.
            exchange.sendResponseHeaders(200, PDF.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(PDF);
            }
        });
        server.start();
        PdfActivity.pdfHost = "http://127.0.0.1:" + server.getAddress().getPort() + "/pdf/";
        online(true);
    }

    @After
    public void stopServing() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private static void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no transport added, the capabilities describe a network with no wifi, which is how
        // offline is set.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (connected) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** NCERT, then a class, then a chapter: the rows of that chapter. */
    private static QuescatActivity chapter(int classRow, int chapterRow) {
        QuescatActivity chapters = chapters(classRow);
        ArithmeticTest.clickRow(chapters, chapterRow);
        return (QuescatActivity) Screens.follow(chapters);
    }

    /** NCERT, then a class: its chapters. */
    private static QuescatActivity chapters(int classRow) {
        QuescatActivity classes = Screens.start(QuescatActivity.class, Screens.extras("pagename", "NCERT", "category", "NCERT"));
        ArithmeticTest.clickRow(classes, classRow);
        return (QuescatActivity) Screens.follow(classes);
    }

    @Test
    public void aChapterRowStreamsItsPdfIntoTheViewer() {
        QuescatActivity rows = chapter(0, 0);
        Screens.until(() -> rows.items.size() == 1);
        assertEquals("Knowing Our Numbers", ArithmeticTest.rowTitle(rows.recyclerView, 0));
        // The click goes to the namewithnumber view inside the row, which opens the viewer with
        // eyeView 1.
        rows.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.namewithnumber).performClick();
        PdfActivity pdf = (PdfActivity) Screens.follow(rows);
        assertEquals(1, pdf.eyeView);
        // pageCount reaches 2 once the served two-page file is loaded, and by then the progress
        // dialog is gone.
        Screens.until(() -> pdf.pdfView.pageCount == 2);
        assertFalse(pdf.progressDialog.isShowing());
        pdf.onBackPressed();
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void offlineARowNotYetDownloadedDoesNotOpen() {
        online(false);
        QuescatActivity chapters = chapters(0);
        // On a fresh install no chapter is downloaded: each shows its download control.
        Screens.until(() -> chapters.items.size() == 3);
        for (int row = 0; row < 3; row++) {
            View download = chapters.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.category_icon);
            assertEquals(R.drawable.get, shadowOf(download.getBackground()).getCreatedFromResId());
        }
        ArithmeticTest.clickRow(chapters, 0);
        QuescatActivity rows = (QuescatActivity) Screens.follow(chapters);
        Screens.until(() -> rows.recyclerView.findViewHolderForAdapterPosition(0) != null);
        rows.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_icon).performClick();
        // Offline, tapping the icon of a row not yet downloaded only shows this toast and starts
        // no screen.
        assertEquals("Please Check Your Internet Connection ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rows).getNextStartedActivity());
    }

    @Test
    public void withPermissionThePdfIsDownloadedMarkedAndOpened() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Opening the viewer directly with isdownladed 0 and the permission granted starts the
        // download of class7/ch1.pdf.
        PdfActivity pdf = Screens.start(PdfActivity.class, Screens.extras("Id", 4, "category", "Integers", "url", "class7/ch1.pdf", "isdownladed", 0, "eyeview", 0));
        // The file name is the url with its slash turned into an underscore, under Download in the
        // storage directory: class7/ch1.pdf becomes class7_ch1.pdf.
        File saved = new File(pdf.getStorageDirectory(pdf), "Download/class7_ch1.pdf");
        Screens.until(() -> pdf.pdfView.pageCount == 2);
        assertEquals(PDF.length, saved.length());
        // The Ncert row with id 4 has Isdownloaded set to 1 once the file is saved.
        try (Cursor row = pdf.mathsDatabase.db.rawQuery("SELECT Isdownloaded FROM Ncert WHERE id = 4", null)) {
            row.moveToFirst();
            assertEquals(1, row.getInt(0));
        }

        // Offline, the saved row shows it is saved and opens from the file.
        online(false);
        // Class row 1, chapter row 0 is the list that holds the row just saved; its icon now shows
        // the download drawable instead of get.
        QuescatActivity rows = chapter(1, 0);
        Screens.until(() -> rows.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View icon = rows.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_icon);
        assertEquals(R.drawable.download, shadowOf(icon.getBackground()).getCreatedFromResId());
        icon.performClick();
        PdfActivity opened = (PdfActivity) Screens.follow(rows);
        // Opened from the list, the viewer gets downloaded 1 and loads both pages while reported
        // offline.
        assertEquals(1, opened.downloaded);
        Screens.until(() -> opened.pdfView.pageCount == 2);
    }

    @Test
    public void aDownloadThatFailsIsNeitherKeptNorMarked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PdfActivity pdf = Screens.start(PdfActivity.class, Screens.extras("Id", 5, "category", "Fractions and Decimals", "url", "class7/ch2.pdf", "isdownladed", 0, "eyeview", 0));
        // The server answers 404 for this chapter, so the screen shows that the download failed;
        // no file is left behind and the row's flag stays 0.
        Screens.until(() -> "The download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(pdf.getStorageDirectory(pdf), "Download/class7_ch2.pdf").exists());
        try (Cursor row = pdf.mathsDatabase.db.rawQuery("SELECT Isdownloaded FROM Ncert WHERE id = 5", null)) {
            row.moveToFirst();
            assertEquals(0, row.getInt(0));
        }
    }

    @Test
    public void withoutPermissionItIsAskedForAndADenialLeads() {
        PdfActivity pdf = Screens.start(PdfActivity.class, Screens.extras("Id", 1, "category", "Knowing Our Numbers", "url", "class6/ch1.pdf", "isdownladed", 0, "eyeview", 0));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnallow).performClick();
        // Allow dismisses the dialog and requests the permission with code 1000.
        assertEquals(1000, shadowOf(pdf).getLastRequestedPermission().requestCode);
        assertFalse(ask.isShowing());

        // A denial with the same code brings up a second dialog whose closepermission button
        // finishes the screen.
        pdf.onRequestPermissionsResult(1000, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.findViewById(R.id.closepermission).isShown());
        settings.findViewById(R.id.closepermission).performClick();
        assertTrue(pdf.isFinishing());
    }
}
