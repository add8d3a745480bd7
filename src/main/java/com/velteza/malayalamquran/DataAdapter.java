/*
 * Keeps a catalogue of downloadable audio files, grouped by folder, in one local SQLite table and
 * hands it out as cursors. insertRowsProd opens a writable connection and runs insertAllDetails
 * inside one transaction, which stores 114 rows, all under the folder "HOLY QURAN". queryFolder1
 * lists the folders and queryFiles lists the files of one folder, and both leave their connection
 * open for the cursor they return. The delete methods close the connection when they finish. Every
 * method works through the one shared database_ob field, so Close ends whichever connection the
 * most recent open call stored there.
 */
package com.velteza.malayalamquran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Wraps the QURAN_TABLE2 table in the QURAN_DB2 database. Each query or delete method opens the
 * connection itself, so callers need not open one first. insertDetails and insertAllDetails are the
 * exception: they expect an open writable connection.
 */
public class DataAdapter {

    /**
     * Created once in the constructor; every open call asks this helper for the connection instead
     * of building its own.
     */
    DataOpenHelper openHelper_ob;
    Context context;
    /**
     * Set only by opnToRead or opnToWrite and read by every other method; it stays null until one
     * of those runs, so calling insertDetails or Close first throws a NullPointerException.
     */
    SQLiteDatabase database_ob;

    public DataAdapter(Context c) {
        context = c;
        // One helper serves every call, so a connection that is still open is reused rather than
        // replaced by a new one that leaves it unclosed.
        openHelper_ob = new DataOpenHelper(context, "QURAN_DB2", null, 1);
    }

    /**
     * Returns this so a caller can chain calls, as in new
     * DataAdapter(c).opnToWrite().insertDetails(...); each call replaces the connection held in
     * database_ob.
     */
    public DataAdapter opnToRead()
    {
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public DataAdapter opnToWrite()
    {
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    /**
     * Closes only the connection currently in database_ob; the deletes and the two insertRows
     * methods call it themselves after their work, while the query methods leave it to the caller.
     */
    public void Close() {
        database_ob.close();
    }


    /**
     * Returns the new row's id as reported by SQLiteDatabase.insert, which is -1 when the insert
     * fails. Nothing here checks for an existing row, so the same three values can be stored more
     * than once.
     */
    public long insertDetails(String folder1, String file_name, String file_url) {
        ContentValues ob_values = new ContentValues();
        /* this part insert the values into the table*/
        ob_values.put("FOLDER1", folder1);
        ob_values.put("FILE_NAME", file_name);
        ob_values.put("FILE_URL", file_url);

        // Only the three named columns are supplied; any other column, such as _id, takes whatever
        // value the table definition assigns.
        return database_ob.insert("QURAN_TABLE2", null, ob_values);
    }



    /**
     * Returns one row per distinct FOLDER1 value, ordered by rowid. With only the rows from
     * insertAllDetails in the table, the cursor holds a single row for "HOLY QURAN". It opens a
     * writable connection even though it only reads, and the connection must stay open while the
     * cursor is used.
     */
    public Cursor queryFolder1()
    {
        String[] columns = new String[]{"_id", "FOLDER1"};
        opnToWrite();
        // Arguments in order: distinct, table, columns, no selection or arguments, group by
        // FOLDER1, no having, order by rowid, no limit.
        return database_ob.query(true, "QURAN_TABLE2", columns, null, null, "FOLDER1", null, "rowid", null);
    }


    /**
     * Lists the files in folder folder1, one row per FILE_NAME, in insertion order. As in queryFolder1,
     * the connection stays open for the returned cursor.
     */
    public Cursor queryFiles(String folder1)
    {
        String[] columns = new String[]{"_id", "FILE_NAME", "FILE_URL"};
        opnToWrite();
        // The ? placeholder is bound to folder1 through whereArgs, so a folder name that contains
        // quotes needs no escaping.
        String whereClause = "FOLDER1 = ? ";

        String[] whereArgs = new String[]{
                folder1
        };

        // Grouping by FILE_NAME collapses duplicates: if insertRowsProd has run twice,
        // "001-AL-FATTIHA" is stored twice but still comes back as one row.
        return database_ob.query(true, "QURAN_TABLE2", columns, whereClause, whereArgs, "FILE_NAME", null, "rowid", null);
    }

    /**
     * Builds the condition by concatenation, e.g. row_id 5 gives "_id=5". It returns the number of
     * rows removed, which is 0 when no row has that id, and it closes the connection before
     * returning.
     */
    public int deletOneRecord(int row_id){
        opnToWrite();
        int val =  database_ob.delete("QURAN_TABLE2", "_id=" +  row_id, null);
        Close();
        return val;

    }


    /**
     * Passing a null condition removes every row of the table. It returns true only when delete
     * reports at least one removed row, so an already empty table gives false. The connection is
     * closed afterwards.
     */
    public boolean deleteAllRows() {
        opnToWrite();
        int doneDelete = database_ob.delete("QURAN_TABLE2", null, null) ;
        Close();
        return doneDelete > 0;
    }



    /**
     * Begins and commits a transaction with no statement in between, so the table is left as it
     * was; the only effect is opening and then closing a writable connection.
     */
    public void insertRowsTest(){
        opnToWrite();

        database_ob.beginTransaction();
        database_ob.setTransactionSuccessful();
        database_ob.endTransaction();
        Close();

    }


    /**
     * Runs all inserts in one transaction, so they are committed together when endTransaction
     * runs. The commit happens only because setTransactionSuccessful is called first; without it,
     * endTransaction would roll back all 114 inserts. Each call appends a fresh copy of every row
     * rather than replacing earlier ones.
     */
    public void insertRowsProd(){
        opnToWrite();

        database_ob.beginTransaction();
        insertAllDetails();
        database_ob.setTransactionSuccessful();
        database_ob.endTransaction();
        Close();

    }


    /**
     * Inserts 114 rows in a fixed order, all in the folder "HOLY QURAN", with names numbered 001
     * to 114. Because both queries order by rowid, that call order is the order the files are
     * listed in. The caller must already hold an open writable connection, and insertRowsProd
     * supplies one.
     */
    public void insertAllDetails()
    {
        insertDetails("HOLY QURAN", "001-AL-FATTIHA", "https://archive.org/download/malayalam-meal/000_Al_Fattiha.mp3");
        insertDetails("HOLY QURAN", "002-AL-BAQARAH", "https://archive.org/download/malayalam-meal/002_Al_Baqarah.mp3");
        insertDetails("HOLY QURAN", "003-AL-IMRAN", "https://archive.org/download/malayalam-meal/003_Al_Imran.mp3");
        insertDetails("HOLY QURAN", "004-AN-NISA", "https://archive.org/download/malayalam-meal/004_An_Nisa.mp3");
        insertDetails("HOLY QURAN", "005-AL-MAEDA", "https://archive.org/download/malayalam-meal/005_Al_Maeda.mp3");
        insertDetails("HOLY QURAN", "006-AL-ANAM", "https://archive.org/download/malayalam-meal/006_Al_Anam.mp3");
        insertDetails("HOLY QURAN", "007-AL-ARAF", "https://archive.org/download/malayalam-meal/007_Al_Araf.mp3");
        insertDetails("HOLY QURAN", "008-AL-ANFAL", "https://archive.org/download/malayalam-meal/008_Al_Anfal.mp3");
        insertDetails("HOLY QURAN", "009-AT-TOUBA", "https://archive.org/download/malayalam-meal/009_At_Touba.mp3");
        insertDetails("HOLY QURAN", "010-YUNUS", "https://archive.org/download/malayalam-meal/010_Yunus.mp3");
        insertDetails("HOLY QURAN", "011-HUD", "https://archive.org/download/malayalam-meal/011_Hud.mp3");
        insertDetails("HOLY QURAN", "012-YUSUF", "https://archive.org/download/malayalam-meal/012_Yusuf.mp3");
        insertDetails("HOLY QURAN", "013-AR-RAAD", "https://archive.org/download/malayalam-meal/013_Ar_Raad.mp3");
        insertDetails("HOLY QURAN", "014-IBRAHIM", "https://archive.org/download/malayalam-meal/014_Ibrahim.mp3");
        insertDetails("HOLY QURAN", "015-AL-HIJR", "https://archive.org/download/malayalam-meal/015_Al_Hijr.mp3");
        insertDetails("HOLY QURAN", "016-AN-NAHL", "https://archive.org/download/malayalam-meal/016_An_Nahl.mp3");
        insertDetails("HOLY QURAN", "017-AL-ISRA", "https://archive.org/download/malayalam-meal/017_Al_Isra.mp3");
        insertDetails("HOLY QURAN", "018-AL-KAHF", "https://archive.org/download/malayalam-meal/018_Al_Kahf.mp3");
        insertDetails("HOLY QURAN", "019-MARYAM", "https://archive.org/download/malayalam-meal/019_Maryam.mp3");
        insertDetails("HOLY QURAN", "020-TAHA", "https://archive.org/download/malayalam-meal/020_Taha.mp3");
        insertDetails("HOLY QURAN", "021-AL-ANBIYA", "https://archive.org/download/malayalam-meal/021_Al_Anbiya.mp3");
        insertDetails("HOLY QURAN", "022-AL-HAJJ", "https://archive.org/download/malayalam-meal/022_Al_Hajj.mp3");
        insertDetails("HOLY QURAN", "023-AL-MUMINOOM", "https://archive.org/download/malayalam-meal/023_Al_Muminoom.mp3");
        insertDetails("HOLY QURAN", "024-AN-NUR", "https://archive.org/download/malayalam-meal/024_An_Nur.mp3");
        insertDetails("HOLY QURAN", "025-AL-FURQAN", "https://archive.org/download/malayalam-meal/025_Al_Furqan.mp3");
        insertDetails("HOLY QURAN", "026-ASH-SHUARA", "https://archive.org/download/malayalam-meal/026_Ash_Shuara.mp3");
        insertDetails("HOLY QURAN", "027-AN-NAML", "https://archive.org/download/malayalam-meal/027_An_Naml.mp3");
        insertDetails("HOLY QURAN", "028-AL-QASAS", "https://archive.org/download/malayalam-meal/028_Al_Qasas.mp3");
        insertDetails("HOLY QURAN", "029-AL-ANKABOOT", "https://archive.org/download/malayalam-meal/029_Al_Ankaboot.mp3");
        insertDetails("HOLY QURAN", "030-AR-RUM", "https://archive.org/download/malayalam-meal/030_Ar_Rum.mp3");
        insertDetails("HOLY QURAN", "031-LUQMAN", "https://archive.org/download/malayalam-meal/031_Luqman.mp3");
        insertDetails("HOLY QURAN", "032-AS-SAJADA", "https://archive.org/download/malayalam-meal/032_As_Sajada.mp3");
        insertDetails("HOLY QURAN", "033-AL-AHZAB", "https://archive.org/download/malayalam-meal/033_Al_Ahzab.mp3");
        insertDetails("HOLY QURAN", "034-SABA", "https://archive.org/download/malayalam-meal/034_Saba.mp3");
        insertDetails("HOLY QURAN", "035-FATIR", "https://archive.org/download/malayalam-meal/035_Fatir.mp3");
        insertDetails("HOLY QURAN", "036-YASIN", "https://archive.org/download/malayalam-meal/036_Yasin.mp3");
        insertDetails("HOLY QURAN", "037-AS-SAFFAT", "https://archive.org/download/malayalam-meal/037_As-Saffat.mp3");
        insertDetails("HOLY QURAN", "038-SAD", "https://archive.org/download/malayalam-meal/038_Sad.mp3");
        insertDetails("HOLY QURAN", "039-AZ-ZUMAR", "https://archive.org/download/malayalam-meal/039_Az_Zumar.mp3");
        insertDetails("HOLY QURAN", "040-GHAFIR", "https://archive.org/download/malayalam-meal/040_Ghafir.mp3");
        insertDetails("HOLY QURAN", "041-FUSSILAT", "https://archive.org/download/malayalam-meal/041_Fussilat.mp3");
        insertDetails("HOLY QURAN", "042-ASH-SHURA", "https://archive.org/download/malayalam-meal/042_Ash_Shura.mp3");
        insertDetails("HOLY QURAN", "043-AZ-ZUKURUF", "https://archive.org/download/malayalam-meal/043_Az_Zukuruf.mp3");
        insertDetails("HOLY QURAN", "044-ADH-DHUKHAN", "https://archive.org/download/malayalam-meal/044_Adh_Dhukhan.mp3");
        insertDetails("HOLY QURAN", "045-AL-JATHIYA", "https://archive.org/download/malayalam-meal/045_Al_Jathiya.mp3");
        insertDetails("HOLY QURAN", "046-AL-AHQAF", "https://archive.org/download/malayalam-meal/046_Al_Ahqaf.mp3");
        insertDetails("HOLY QURAN", "047-MOHAMMED", "https://archive.org/download/malayalam-meal/047_Mohammed.mp3");
        insertDetails("HOLY QURAN", "048-AL-FATHAH", "https://archive.org/download/malayalam-meal/048_Al_Fathah.mp3");
        insertDetails("HOLY QURAN", "049-AL-HUJURAT", "https://archive.org/download/malayalam-meal/049_Al_Hujurat.mp3");
        insertDetails("HOLY QURAN", "050-QAF", "https://archive.org/download/malayalam-meal/050_Qaf.mp3");
        insertDetails("HOLY QURAN", "051-ADH-DHARIYAT", "https://archive.org/download/malayalam-meal/051_Adh_Dhariyat.mp3");
        insertDetails("HOLY QURAN", "052-AT-TUR", "https://archive.org/download/malayalam-meal/052_At_Tur.mp3");
        insertDetails("HOLY QURAN", "053-AL-NAJM", "https://archive.org/download/malayalam-meal/053_Al_Najm.mp3");
        insertDetails("HOLY QURAN", "054-AL-QAMAR", "https://archive.org/download/malayalam-meal/054_Al_Qamar.mp3");
        insertDetails("HOLY QURAN", "055-AR-RAHMAN", "https://archive.org/download/malayalam-meal/055_Ar_Rahman.mp3");
        insertDetails("HOLY QURAN", "056-AL-WAQIA", "https://archive.org/download/malayalam-meal/056_Al_Waqia.mp3");
        insertDetails("HOLY QURAN", "057-AL-HADEETH", "https://archive.org/download/malayalam-meal/057_Al_Hadeeth.mp3");
        insertDetails("HOLY QURAN", "058-AL-MUJADILLAH", "https://archive.org/download/malayalam-meal/058_Al_Mujadillah.mp3");
        insertDetails("HOLY QURAN", "059-AL-HASHR", "https://archive.org/download/malayalam-meal/059_Al_Hashr.mp3");
        insertDetails("HOLY QURAN", "060-AL-MUMTHAHANA", "https://archive.org/download/malayalam-meal/060_Al_Mumthahana.mp3");
        insertDetails("HOLY QURAN", "061-AS-SAFF", "https://archive.org/download/malayalam-meal/061_As_Saff.mp3");
        insertDetails("HOLY QURAN", "062-AL-JUMA", "https://archive.org/download/malayalam-meal/062_Al_Juma.mp3");
        insertDetails("HOLY QURAN", "063-AL-MUNAFIQOON", "https://archive.org/download/malayalam-meal/063_Al_Munafiqoon.mp3");
        insertDetails("HOLY QURAN", "064-AT-TAGABUN", "https://archive.org/download/malayalam-meal/064_At_Tagabun.mp3");
        insertDetails("HOLY QURAN", "065-AT-TALAQ", "https://archive.org/download/malayalam-meal/065_At_Talaq.mp3");
        insertDetails("HOLY QURAN", "066-AT-TAHRIM", "https://archive.org/download/malayalam-meal/066_At_Tahrim.mp3");
        insertDetails("HOLY QURAN", "067-AL-MULK", "https://archive.org/download/malayalam-meal/067_Al_Mulk.mp3");
        insertDetails("HOLY QURAN", "068-AL-QALAM", "https://archive.org/download/malayalam-meal/068_Al_Qalam.mp3");
        insertDetails("HOLY QURAN", "069-AL-HAQA", "https://archive.org/download/malayalam-meal/069_Al-Haqa.mp3");
        insertDetails("HOLY QURAN", "070-AL-MAARIJ", "https://archive.org/download/malayalam-meal/070_Al_Maarij.mp3");
        insertDetails("HOLY QURAN", "071-NOOH", "https://archive.org/download/malayalam-meal/071_Nooh.mp3");
        insertDetails("HOLY QURAN", "072-AL-JINN", "https://archive.org/download/malayalam-meal/072_Al_Jinn.mp3");
        insertDetails("HOLY QURAN", "073-AL-MUZZAMIL", "https://archive.org/download/malayalam-meal/073_Al_Muzzamil.mp3");
        insertDetails("HOLY QURAN", "074-AL-MUDATHIR", "https://archive.org/download/malayalam-meal/074_Al_Mudathir.mp3");
        insertDetails("HOLY QURAN", "075-AL-QIYAMA", "https://archive.org/download/malayalam-meal/075_Al_Qiyama.mp3");
        insertDetails("HOLY QURAN", "076-AL-INSAN", "https://archive.org/download/malayalam-meal/076_Al_Insan.mp3");
        insertDetails("HOLY QURAN", "077-AL-MURSALAT", "https://archive.org/download/malayalam-meal/077_Al_Mursalat.mp3");
        insertDetails("HOLY QURAN", "078-AN-NABA", "https://archive.org/download/malayalam-meal/078_An_Naba.mp3");
        insertDetails("HOLY QURAN", "079-AN-NAASIAT", "https://archive.org/download/malayalam-meal/079_AN_Naasiat.mp3");
        insertDetails("HOLY QURAN", "080-ABASA", "https://archive.org/download/malayalam-meal/080_Abasa.mp3");
        insertDetails("HOLY QURAN", "081-AT-TAKWEER", "https://archive.org/download/malayalam-meal/081_At_Takweer.mp3");
        insertDetails("HOLY QURAN", "082-AL-INFITAR", "https://archive.org/download/malayalam-meal/082_Al_Infitar.mp3");
        insertDetails("HOLY QURAN", "083-AL-MUTHAFFIFFEEN", "https://archive.org/download/malayalam-meal/083_Al_Muthaffiffeen.mp3");
        insertDetails("HOLY QURAN", "084-AL-INSHIQAQ", "https://archive.org/download/malayalam-meal/084_Al_Inshiqaq.mp3");
        insertDetails("HOLY QURAN", "085-AL-BUROOJ", "https://archive.org/download/malayalam-meal/085_Al_Burooj.mp3");
        insertDetails("HOLY QURAN", "086-AT-TARIQ", "https://archive.org/download/malayalam-meal/086_At_Tariq.mp3");
        insertDetails("HOLY QURAN", "087-AL-ALA", "https://archive.org/download/malayalam-meal/087_Al_Ala.mp3");
        insertDetails("HOLY QURAN", "088-AL-GHASHIYA", "https://archive.org/download/malayalam-meal/088_Al_Ghashiya.mp3");
        insertDetails("HOLY QURAN", "089-AL-FAJR", "https://archive.org/download/malayalam-meal/089_Al_Fajr.mp3");
        insertDetails("HOLY QURAN", "090-AL-BALAD", "https://archive.org/download/malayalam-meal/090_Al_Balad.mp3");
        insertDetails("HOLY QURAN", "091-ASH-SHAMS", "https://archive.org/download/malayalam-meal/091_Ash_Shams.mp3");
        insertDetails("HOLY QURAN", "092-AL-LAIL", "https://archive.org/download/malayalam-meal/092_Al_Lail.mp3");
        insertDetails("HOLY QURAN", "093-ADH-DHUHA", "https://archive.org/download/malayalam-meal/093_Adh_Dhuha.mp3");
        insertDetails("HOLY QURAN", "094-ASH-SHARH", "https://archive.org/download/malayalam-meal/094_Ash_Sharh.mp3");
        insertDetails("HOLY QURAN", "095-AT-TIN", "https://archive.org/download/malayalam-meal/095_At_Tin.mp3");
        insertDetails("HOLY QURAN", "096-AL-ALAQ", "https://archive.org/download/malayalam-meal/096_Al_Alaq.mp3");
        insertDetails("HOLY QURAN", "097-AL-QADR", "https://archive.org/download/malayalam-meal/097_Al_Qadr.mp3");
        insertDetails("HOLY QURAN", "098-AL-BAYYINAH", "https://archive.org/download/malayalam-meal/098_Al_Bayyinah.mp3");
        insertDetails("HOLY QURAN", "099-AL-ZALZALAH", "https://archive.org/download/malayalam-meal/099_Al_Zalzalah.mp3");
        insertDetails("HOLY QURAN", "100-AL-ADHIYAT", "https://archive.org/download/malayalam-meal/100_Al_Adhiyat.mp3");
        insertDetails("HOLY QURAN", "101-AL-QARIA", "https://archive.org/download/malayalam-meal/101_Al_Qaria.mp3");
        insertDetails("HOLY QURAN", "102-AT-TAKAZUR", "https://archive.org/download/malayalam-meal/102_At_Takazur.mp3");
        insertDetails("HOLY QURAN", "103-AL-ASR", "https://archive.org/download/malayalam-meal/103_Al_Asr.mp3");
        insertDetails("HOLY QURAN", "104-AL-HUMAZA", "https://archive.org/download/malayalam-meal/104_Al_Humaza.mp3");
        insertDetails("HOLY QURAN", "105-AL-FEEL", "https://archive.org/download/malayalam-meal/105_Al_Feel.mp3");
        insertDetails("HOLY QURAN", "106-QURAISH", "https://archive.org/download/malayalam-meal/106_Quraish.mp3");
        insertDetails("HOLY QURAN", "107-AL-MAOON", "https://archive.org/download/malayalam-meal/107_Al_Maoon.mp3");
        insertDetails("HOLY QURAN", "108-AL-KOUTHAR", "https://archive.org/download/malayalam-meal/108_Al_Kouthar.mp3");
        insertDetails("HOLY QURAN", "109-AL-KAFIROON", "https://archive.org/download/malayalam-meal/109_Al_Kafiroon.mp3");
        insertDetails("HOLY QURAN", "110-AN-NASR", "https://archive.org/download/malayalam-meal/110_An_Nasr.mp3");
        insertDetails("HOLY QURAN", "111-AL-MASAD", "https://archive.org/download/malayalam-meal/111_Al_Masad.mp3");
        insertDetails("HOLY QURAN", "112-AL-IKHLAS", "https://archive.org/download/malayalam-meal/112_Al_Ikhlas.mp3");
        insertDetails("HOLY QURAN", "113-AL-FALAQ", "https://archive.org/download/malayalam-meal/113_Al_Falaq.mp3");
        insertDetails("HOLY QURAN", "114-AN-NASS", "https://archive.org/download/malayalam-meal/114_An_Nass.mp3");
    }

}
