/*
 * Abstract base for a local store of offline documents, records and items: subclasses supply the
 * database work and this class adds shared logic on top. Document JSON is read lazily.
 * readDocument, getDocumentStream and getDocumentJsonElement all go through openDocumentReader,
 * which pulls the text in substr slices via querySingleString instead of loading the whole column
 * at once. Five boolean setters (setDirty, setItems, setPending, setRecords, setItemsLoaded) hold
 * shared state. refreshAll, removeStale and syncAll fix the order in which those are changed and
 * the reset and apply hooks run.
 */
package com.zennetec.sdk.offline.db;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.rxjava3.core.Single;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Set;

import app.offline2.Item;
import app.offline2.ItemSectionFeedEntity;
import app.offline2.OfflineAlpFeedEntity;
import app.offline2.OfflineApplicationListEntity;
import app.offline2.OfflineDocumentEntity;
import app.offline2.OfflineFileDescriptor;
import app.offline2.OfflineScriptEntity;
import app.offline2.OfflineUserClientEntity;

import logging.Logger2;
import com.google.gson.stream.JsonReader;

public abstract class OfflineDocumentStore {
    public abstract OfflineApplicationListEntity getDocumentDao();

    public abstract OfflineFileDescriptor getDocumentEntryDao(String path);

    public abstract String getDocumentText(String id);

    public abstract Single<List<OfflineAlpFeedEntity>> observeDocumentRecords(boolean isPending);

    public abstract OfflineAlpFeedEntity getDocumentRecord(String name, boolean isPending);

    public abstract List<String> getPendingIds();

    public abstract Single<List<String>> observeDocumentIds();

    public abstract List<String> getDocumentIds();

    public abstract OfflineFileDescriptor getFileDescriptor(String item);

    public abstract void insertDocumentRecord(OfflineAlpFeedEntity record);

    public abstract void saveRecordEntry(ItemSectionFeedEntity record);

    public abstract void updateRecord(OfflineFileDescriptor record);

    public abstract void insertDocument(OfflineDocumentEntity record);

    /**
     * Wraps the name and JSON in a script entity whose third constructor flag is true, and hands
     * it to insertEntry for storage.
     */
    public void enqueueDocument(String itemName, String jsonContent) {
        OfflineScriptEntity offlineScriptEntity = new OfflineScriptEntity(itemName, jsonContent, true);
        insertEntry(offlineScriptEntity);
    }

    abstract void insertEntry(OfflineScriptEntity item);

    public abstract void updateItem(Item value);

    public abstract OfflineUserClientEntity getUserClient(boolean isPending);

    public abstract void saveItemState(OfflineUserClientEntity offlineUserClientEntity);

    public abstract Single<Integer> observeDocumentCount();

    public abstract boolean isEmpty();

    abstract public LiveData<List<Item>> getItemsLiveData();
    public abstract Single<List<Item>> observeItems();

    /**
     * Returns null when the stored length is null or zero. Otherwise it parses the whole stored
     * JSON as a generic tree through the chunked reader.
     */
    public JsonElement getDocumentJsonElement(String id, Gson gson, boolean isPending) {
        return deserializeDocument(id, gson, JsonElement.class, isPending);
    }

    /**
     * Each call builds a new chunked reader with its own position counter, so two streams for the
     * same id do not share progress.
     */
    public JsonReader getDocumentStream(String id, boolean isPending) {
        return new JsonReader(openDocumentReader(id, isPending));
    }

    /**
     * Runs second in refreshAll, after resetPending and before commitState(true).
     */
    public void resetDocuments(){
        setItems(false);
        resetRecords();
    }
    public abstract void resetIds();
    public abstract void resetItemsTable();
    public abstract void deleteAll();

    /**
     * Drains the chunked reader line by line and joins the lines with no separator, so line
     * terminators in the stored text are dropped. An empty result is returned as null. The reader
     * is not closed here, and its close method does nothing.
     */
    public String readDocument(String id, boolean isPending)throws IOException{
        BufferedReader reader = openDocumentReader(id, isPending);
        StringBuilder stringBuilder = new StringBuilder();
        String line = reader.readLine();
        while(line!=null){
            stringBuilder.append(line);
            line = reader.readLine();
        }
        String documentText = documentText = stringBuilder.toString();
        return documentText.isEmpty() ? null : documentText;
    }

    /**
     * Checks the stored length first, so an absent or zero-length document gives null without
     * running Gson.
     */
    private <T> T deserializeDocument(String id, Gson gson, Class<T> type, boolean isPending){
        Long documentLength = getDocumentLength(id, isPending);
        if(documentLength == null || documentLength == 0) return null;
        JsonReader readerWriter = getDocumentStream(id, isPending);
        T deserialized = gson.fromJson(readerWriter, type);
        // Compares the thread name with "main" ignoring case. A match only logs, after the parse
        // has already run, and never stops the work.
        if(Thread.currentThread().getName().equalsIgnoreCase("main")){
            Logger2.e("Don't deserialize on main thread!!");
        }
        return deserialized;
    }

    // Reads the stored JSON in chunks, one substr query per read call
    private BufferedReader openDocumentReader(String id, boolean isPending){
        // Read once when the reader is built, then used as the end marker in every read call.
        Long documentLength = getDocumentLength(id, isPending);

        final Reader reader = new Reader() {

            // Start offset for the next substr query, kept per reader instance.
            int position = 0;

            @Override
            public void close() {

            }

            @Override
            public int read(char[] cbuf, int off, int len) {
                String documentString = readDocumentSubstring(id, position, len, isPending);
                if(documentString == null || position > documentLength) return -1;
                // Copies at most len chars, so cbuf is not overrun even if the slice is longer
                // than requested.
                int charsRead = Math.min(len, documentString.length());
                documentString.getChars(0, charsRead, cbuf, off);
                // Position moves by the larger of len and the slice length. Example: len 8192 and
                // a 100-char slice add 100 here and 8092 on the next line, so the next query
                // starts 8192 further on.
                position += documentString.length();
                if(len > documentString.length()) position+=(len-documentString.length());
                return charsRead;
            }
        };
        // Each BufferedReader refill asks the inner reader for up to its buffer size, so this
        // value sets how many chars one substr query usually requests.
        return new BufferedReader(reader, 0x00C0000);
    }

    /**
     * deserializeDocument treats a null and a zero result alike as no document.
     */
    protected abstract Long getDocumentLength(String id, boolean isPending);

    /**
     * Passes pos, amount, id and isPending as the bind arguments in that order, and returns
     * whatever single string the subclass query yields.
     */
    private String readDocumentSubstring(String id, long pos, long amount, boolean isPending){
        String originalMdDocument = querySingleString(new SimpleSQLiteQuery(
                "SELECT substr(documentJson, ?, ?) FROM OfflineDocument WHERE id = ? AND isPending = :isPending",
                new Object[]{pos, amount, id, isPending}));
        return originalMdDocument;
    }
    /**
     * Runs a query that is read as one string value; here it serves only the document slices.
     */
    protected abstract String querySingleString(SupportSQLiteQuery query);

    abstract void setDirty(boolean isPending);
    abstract void setItems(boolean isPending);

    abstract void setPending(boolean isPending);
    abstract void setRecords(boolean isPending);

    abstract void setItemsLoaded(boolean isPending);

    abstract public Single<List<String>> observeNames(boolean isPending);

    abstract void resetItems();
    abstract void resetRecords();

    abstract void flushPending();

    abstract void applyItems();
    abstract void applyPending();
    abstract void applyRecords();

    public abstract void updateDocument(String id, String md, boolean isPending);

    public abstract void removeDocument(String id);

    public abstract ItemSectionFeedEntity findEntry(String id);

    protected abstract String findDocumentId(String id, boolean isPending);

    abstract void deleteDocumentEntry(String id, boolean isPending);

    public abstract void closeDatabase();

    public abstract void clearCache();

    abstract void deleteItemEntry(String id, boolean isPending);

    protected abstract String findItemId(String id, boolean isPending);

    public abstract void setItemVersion(int value);
    /**
     * Only the item's id is used, passed to setItemVersion.
     */
    public void addItem(Item item){
        setItemVersion(item.id);
    }

    /**
     * When isDirty is true the dirty flag is cleared first. applyPending runs in both cases.
     */
    public void commitState(boolean isDirty){
        if(isDirty){
            setDirty(false);
        }
        applyPending();
    }

    /**
     * Clears all five flags that syncAll sets, in a fixed order. First pending and items are
     * reset, then documents, then dirty is cleared and pending applied. Next records are cleared
     * and items applied, and last items-loaded is cleared and records applied.
     */
    public void refreshAll(){
        resetPending();
        resetDocuments();
        commitState(true);
        resetRecordState();
        updateRecords(true);
    }

    public void resetPending(){
        setPending(false);
        resetItems();
    }

    public void resetRecordState(){
        setRecords(false);
        applyItems();
    }

    /**
     * When isDirty is true the items-loaded flag is cleared first. applyRecords runs in both
     * cases.
     */
    public void updateRecords(boolean isDirty){
        if(isDirty){
            setItemsLoaded(false);
        }
        applyRecords();
    }

    /**
     * Deletes only ids that the lookups find among the non-pending rows; pending rows are never
     * looked up or removed. Empty sets skip straight to the final calls. Those calls re-apply
     * pending and records but leave the dirty and items-loaded flags as they were.
     */
    public void removeStale(Set<String> documentIds, Set<String> itemIds){
        for(String id: documentIds){
            String existingId = findDocumentId(id, false);
            if(existingId!=null){
                deleteDocumentEntry(id, false);
            }
        }
        for(String id: itemIds){
            String existingId = findItemId(id, false);
            if(existingId!=null){
                deleteItemEntry(id, false);
            }
        }
        commitState(false);
        updateRecords(false);
    }

    /**
     * Sets all five flags to true, the reverse of what refreshAll clears. No reset or apply hook
     * runs here.
     */
    public void syncAll(){
        setPending(true);
        setItems(true);
        setDirty(true);
        setRecords(true);
        setItemsLoaded(true);
    }

   public abstract void compact();


}
