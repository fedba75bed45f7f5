/*
 * Tests under Robolectric that NfcPort takes the text of an NDEF text record from an
 * NDEF_DISCOVERED intent, and that it reads as empty after close. It also checks that other
 * intents read empty and other record types parse to null. The last test only checks that
 * support-library view classes can be built in the test runtime.
 */
package com.tools.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.Charset;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NfcPortTest {

    /**
     * Puts one record in a one-message array under EXTRA_NDEF_MESSAGES, the action and extra an
     * NDEF tag dispatch carries.
     */
    private static Intent ndefIntent(NdefRecord record) {
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{new NdefMessage(record)});
        return intent;
    }

    @Test
    public void readsTheTextOfAnNdefTag() {
        byte[] text = "运单A001".getBytes(Charset.forName("UTF-8"));
        byte[] payload = new byte[3 + text.length];
        // This is the Text record's status byte. Bit 7 is clear, which means UTF-8, and the low
        // bits give the language code length: 2 for the two bytes that follow. So the encoded text
        // starts at offset 3 and runs to the end of the payload.
        payload[0] = 2;
        payload[1] = 'z';
        payload[2] = 'h';
        System.arraycopy(text, 0, payload, 3, text.length);
        NfcPort port = new NfcPort(ndefIntent(new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], payload)));

        assertEquals("运单A001", port.readtext());
        port.close();
        // After close the port reads as an empty string, not null.
        assertEquals("", port.readtext());
    }

    @Test
    public void otherIntentsAndRecordsReadNothing() {
        assertEquals("", new NfcPort(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)).readtext());
        NdefRecord uri = NdefRecord.createUri("http://example.com");
        assertEquals(null, NfcPort.parseTextRecord(uri));
    }

    @Test
    public void supportLibraryClassesLoad() {
        assertNotNull(new RecyclerView(RuntimeEnvironment.getApplication()));
    }
}
