/*
 * Reads and writes plain-text NDEF records on an NFC tag that arrives through an Android Intent.
 * The constructor keeps the intent. readtext parses the first record of the first NDEF message,
 * but only for an ACTION_NDEF_DISCOVERED intent, and caches the text in textRecord. writetext
 * builds one text record and writes it to the tag held in EXTRA_TAG.
 */
package com.tools.io;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Parcelable;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;

/**
 *
 * NFC标签读取类
 */
public class NfcPort {
    private Intent intent = null;//Nfc启动Intent
    private String Tag = "NfcPort";//Tag
    private String textRecord;//读取到的内容
    public NfcPort(Intent _intent)
    {
         this.intent = _intent;
    }

    /**
     * 写入数据
     *
     * @param dataString
     * @return
     */
    public boolean writetext(String dataString) {
        if (dataString == null || this.intent == null)
            return false;
        Tag nfcTag = (Tag) this.intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);//获取到Nfc修改对象
        NdefMessage message = new NdefMessage(new NdefRecord[] {
                createTextRecord(dataString)// 创建数据自定义
        });
        return writeTag(message, nfcTag);//写入标签
    }

    /**
     * 读NFC数据
     * @return
     */
    public String readtext()
    {
        if(this.intent == null) return "";
        // If the first record is not a well-known text record, parsing yields null while
        // readNfcTag still reports true, so null comes back here instead of "".
        if(readNfcTag(this.intent)) return this.textRecord;
        return "";
    }

    /**
     * 写数据
     * @param message
     * @param tag
     * @return
     */
    private boolean writeTag(NdefMessage message, Tag tag) {
        Ndef ndef = null;
        try {
            // Ndef.get returns null for a tag without NDEF support. The call to connect then
            // throws into the catch, and the method returns false.
            ndef = Ndef.get(tag);//获得NDEF格式对象来管理标签
            ndef.connect();//连接到标签
            ndef.writeNdefMessage(message);//将创建的数据格式写入标签
            return true;
        } catch (Exception e) {
        } finally {
            // Close runs after both success and failure, and any close error is swallowed so it
            // cannot change the result.
            if (ndef != null) {
                try {
                    ndef.close();
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    /**
     * 创建NDef格式的数据
     * @param dataString
     * @return
     */
    private NdefRecord createTextRecord(String dataString) {
        byte[] langBytes = Locale.CHINA.getLanguage().getBytes(
                Charset.forName("US-ASCII"));
        byte[] textBytes = dataString.getBytes(Charset.forName("UTF-8"));
        // The status byte keeps bit 7 clear to mark UTF-8 and puts the language-code length in the
        // low bits. With "zh" that gives status 2, and the text "ok" becomes the five bytes
        // [2,'z','h','o','k'].
        int utfBit = 0;
        char status = (char) (utfBit + langBytes.length);
        byte[] data = new byte[1 + langBytes.length + textBytes.length];
        data[0] = (byte) status;
        System.arraycopy(langBytes, 0, data, 1, langBytes.length);
        System.arraycopy(textBytes, 0, data, 1 + langBytes.length,
                textBytes.length);
        // The record id is left empty; only the type and payload carry meaning.
        NdefRecord record = new NdefRecord(NdefRecord.TNF_WELL_KNOWN,
                NdefRecord.RTD_TEXT, new byte[0], data);
        return record;
    }

    /**
     * 读NFC数据
     * @param intent
     * @return
     */
    public boolean readNfcTag(Intent intent) {
        String action = intent.getAction();
        // Any other action, such as a tag-discovered intent that carries no NDEF data, yields
        // false without touching textRecord.
        if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action))
            return false;
        Parcelable[] rawArray = intent
                .getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);//获取所有的NDEF消息
        if (rawArray != null) {
            NdefMessage[] mNdefMsg = new NdefMessage[rawArray.length];
            for (int i = 0; i < rawArray.length; i++) {
                mNdefMsg[i] = (NdefMessage) rawArray[i];
                int length = mNdefMsg[i].toByteArray().length;
            }
            try {
                // Only message 0, record 0 is read. An empty message array or a parse exception is
                // caught and gives false.
                this.textRecord = parseTextRecord(mNdefMsg[0].getRecords()[0]);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static String parseTextRecord(NdefRecord ndefRecord) {
        if (ndefRecord.getTnf() != NdefRecord.TNF_WELL_KNOWN)
            return null;
        if (!Arrays.equals(ndefRecord.getType(), NdefRecord.RTD_TEXT))
            return null;
        try {
            byte[] payload = ndefRecord.getPayload();
            // Bit 7 of the status byte selects the encoding, and the low six bits give the
            // language-code length. For [2,'z','h','o','k'] the text starts at offset 3 and is two
            // bytes long, which gives "ok".
            String textEncoding = ((payload[0] & 0x80) == 0) ? "UTF-8"
                    : "UTF-16";
            int languageCodeLength = payload[0] & 0x3f;
            String languageCode = new String(payload, 1, languageCodeLength,"US-ASCII");
            return new String(payload, languageCodeLength + 1,payload.length - languageCodeLength - 1, textEncoding);
        } catch (Exception e) {
            // Any decoding failure, such as a length byte that runs past the payload, turns into a
            // message-less IllegalArgumentException, which readNfcTag catches.
            throw new IllegalArgumentException();
        }
    }
    public void close() {
        // With the intent cleared, readtext returns "" and writetext returns false.
        intent = null;
    }


}
