/*
 * Robolectric-run JUnit tests that check the TRCommonUtils helpers. They cover encrypt/decrypt
 * round trips, both with an explicit key and with the Context-based overloads, and joining URLs
 * and pulling file names and extensions from them. They also check recursive directory clearing
 * against full deletion inside a temporary folder, and turning a Bundle into JSON text. The tests
 * are independent, and only the directory test uses the shared TemporaryFolder rule.
 */
package com.fenvolio.ian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TRCommonUtilsTest {
    /**
     * JUnit makes a fresh folder before each test and removes it afterwards, so the directory test
     * never touches real storage.
     */
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Test
    public void encryptThenDecryptGivesTheTextBack() {
        // The input mixes non-ASCII and ASCII characters, so the round trip checks multi-byte text
        // and not only single-byte text.
        String strSecret = TRCommonUtils.encrypt("안녕 hello", "a key longer than sixteen bytes");
        // Ciphertext that differs from the plaintext shows that encrypt really changed the input.
        assertNotEquals("안녕 hello", strSecret);
        assertEquals("안녕 hello", TRCommonUtils.decrypt(strSecret, "a key longer than sixteen bytes"));

        Context context = RuntimeEnvironment.getApplication();
        // The Context overloads take no key; the test only checks that they undo each other for
        // the same application context.
        assertEquals("token", TRCommonUtils.decrypt(context, TRCommonUtils.encrypt(context, "token")));
    }

    @Test
    public void urlParts() {
        assertEquals("https://www.webapp.example/m_index_new.php",
                TRCommonUtils.combineURL("https://www.webapp.example", "m_index_new.php"));
        // A base that ends in a slash still gives a single slash, the same result as the base
        // without one.
        assertEquals("https://www.webapp.example/a.php", TRCommonUtils.combineURL("https://www.webapp.example/", "a.php"));
        // An empty path returns the base unchanged, with no trailing slash added.
        assertEquals("https://www.webapp.example", TRCommonUtils.combineURL("https://www.webapp.example", ""));
        assertEquals("photo.jpg", TRCommonUtils.getFileNameFromUrl("https://www.webapp.example/img/photo.jpg"));
        assertEquals("jpg", TRCommonUtils.getExtensionFromUrl("https://www.webapp.example/img/photo.jpg"));
        // A last segment with no dot gives an empty string, not null.
        assertEquals("", TRCommonUtils.getExtensionFromUrl("https://www.webapp.example/img/photo"));
    }

    @Test
    public void deleteDirectoryRemovesTheFolderAndClearDirectoryKeepsIt() throws Exception {
        File cleared = m_folder.newFolder("cleared");
        new File(cleared, "sub").mkdir();
        new File(cleared, "sub/a.txt").createNewFile();
        new File(cleared, "b.txt").createNewFile();
        // The nested subfolder and file check that clearing is recursive, while the top folder
        // itself must stay.
        TRCommonUtils.clearDirectory(cleared.getPath());
        assertTrue(cleared.isDirectory());
        assertEquals(0, cleared.list().length);

        File deleted = m_folder.newFolder("deleted");
        new File(deleted, "sub").mkdir();
        new File(deleted, "sub/a.txt").createNewFile();
        // With true, the test expects the root folder to be removed as well as its contents.
        TRCommonUtils.deleteDirectory(deleted.getPath(), true);
        assertFalse(deleted.exists());
    }

    @Test
    public void getJSONStringOfABundle() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Notice");
        bundle.putInt("count", 3);
        // Parsing the result with JSONObject shows it is valid JSON, and reading count back with
        // getInt shows the number comes through as a number.
        JSONObject json = new JSONObject(TRCommonUtils.getJSONString(bundle));
        assertEquals("Notice", json.getString("title"));
        assertEquals(3, json.getInt("count"));
    }
}
