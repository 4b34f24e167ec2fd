/*
 * Gives the chat repository a SQLite database of five tables (ConversationItem,
 * StartSessionInformation, SessionContext, Conversation and BrandingSettings) and hands the Room
 * runtime what it needs to open, create, check and clear it. createOpenHelper wraps a
 * RoomOpenHelper delegate. Its callbacks create or drop the tables, pass events to registered
 * RoomDatabase callbacks and compare the schema in the file with the one expected here. The
 * configured helper factory then builds the real open helper around that callback.
 * createInvalidationTracker names the same five tables so observers hear about writes, and
 * clearAllTables empties them in one transaction. Each DAO getter builds its implementation on
 * first call, passing in this database, and returns the same instance afterwards.
 */
package com.zennetec.nowchat.repo;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
  // Cached DAO, null until getConversationItemDao first runs. It is volatile so that a thread
  // reading it outside the lock sees a fully built object once another thread has published it.
  private volatile ConversationItemDao _conversationItemDao;

  // Same lazy, volatile cache as the field above, filled by getSessionInformationDao.
  private volatile SessionInformationDao _sessionInformationDao;

  // Same lazy, volatile cache, filled by getSessionContextDao.
  private volatile SessionContextDao _sessionContextDao;

  // Same lazy, volatile cache, filled by getConversationDao.
  private volatile ConversationDao _conversationDao;

  // Same lazy, volatile cache, filled by getBrandingSettingsDao.
  private volatile BrandingSettingsDao _brandingSettingsDao;

  // Builds the open helper Room uses for every connection. The RoomOpenHelper callback decides, on
  // first open, whether to create, migrate or only validate the file. The factory from config
  // supplies the concrete helper.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 1. RoomOpenHelper compares it with the version stored in
    // the file: it calls createAllTables on a new file and runs migrations when the versions
    // differ. The first string passed after the delegate is the identity hash, checked against
    // room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only for a new file. Every statement uses IF NOT EXISTS, so running it over tables
      // that already exist leaves them and their rows untouched.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // messageId is the only primary key, so two items with the same messageId cannot both be
        // stored. date, localSequence and several TEXT state columns are NOT NULL and reject
        // missing values. Each column type here must match onValidateSchema exactly; for example
        // isLiveAgentItem and isHidden are TEXT while isAgent is INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationItem` (`conversationId` TEXT, `messageId` TEXT NOT NULL, `taskId` TEXT, `sessionId` TEXT, `data` TEXT, `responseType` TEXT, `responseData` TEXT, `responseDataMessageId` TEXT, `date` INTEGER NOT NULL, `responseDeliveredStatus` TEXT NOT NULL, `type` TEXT NOT NULL, `sequence` TEXT, `isLiveAgentItem` TEXT NOT NULL, `avatarUrl` TEXT, `name` TEXT, `localSequence` INTEGER NOT NULL, `inputMode` TEXT, `isAgent` INTEGER, `messageInfoMessageId` TEXT, `isHidden` TEXT NOT NULL, `feedbackState` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
        // Composite index ordered on sequence, then localSequence. onValidateSchema expects the
        // same name, column order and ASC direction, so changing only one place makes validation
        // fail on the next open.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConversationItem_sequence_localSequence` ON `ConversationItem` (`sequence`, `localSequence`)");
        // Single-column index on responseDeliveredStatus. Its name and column must match the index
        // entry built in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConversationItem_responseDeliveredStatus` ON `ConversationItem` (`responseDeliveredStatus`)");
        // Wide table keyed on singleton. Each row needs a distinct singleton value, so writes that
        // always use one value keep at most one row. Prefixed columns such as
        // contact_settings_email_label are separate from unprefixed ones such as email_label.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StartSessionInformation` (`guestSessionIdentifier` TEXT, `sessionId` TEXT, `consumerId` TEXT, `consumerAccountId` TEXT, `conversationId` TEXT, `channelId` TEXT, `taskId` TEXT, `liveAgentOnlyMode` INTEGER, `conversationState` TEXT, `singleton` INTEGER NOT NULL, `csrfToken` TEXT, `lastReadMessageId` TEXT, `syncReadStatusFrequency` INTEGER NOT NULL, `modelType` TEXT NOT NULL, `snapScanTimeout` INTEGER NOT NULL, `auxiliaryChannelId` TEXT, `archivedChatEnabled` INTEGER, `voiceEnabled` INTEGER, `textDirection` TEXT, `liveAgentEnabled` INTEGER, `session_settings_avatar` TEXT, `session_settings_name` TEXT, `contact_settings_status` INTEGER, `contact_settings_email_label` TEXT, `contact_settings_email_value` TEXT, `contact_settings_phone_label` TEXT, `contact_settings_phone_value` TEXT, `contact_settings_link_label` TEXT, `contact_settings_link_value` TEXT, `contact_settings_text_label` TEXT, `contact_settings_text_value` TEXT, `type` TEXT, `active` INTEGER, `averageWaitTime` TEXT, `sysId` TEXT, `queueAmbChannel` TEXT, `avatar` TEXT, `name` TEXT, `display` INTEGER, `contactMenu` TEXT, `status` INTEGER, `email_label` TEXT, `email_value` TEXT, `phone_label` TEXT, `phone_value` TEXT, `link_label` TEXT, `link_value` TEXT, `text_label` TEXT, `text_value` TEXT, `agent_bubble_bg_color` TEXT, `agent_bubble_font_color` TEXT, `bg_color` TEXT, `bot_bubble_bg_color` TEXT, `bot_bubble_font_color` TEXT, `bubble_bg_color` TEXT, `bubble_font_color` TEXT, `button_bg_color` TEXT, `category_bg_color` TEXT, `category_font_color` TEXT, `disabled_link_color` TEXT, `header_bg_color` TEXT, `header_font_color` TEXT, `header_label` TEXT, `input_bg_color` TEXT, `link_color` TEXT, `load_animation_color` TEXT, `menu_icon_color` TEXT, `menu_title` TEXT, `msg_delay` TEXT, `notification_bg_color` TEXT, `notification_txt_color` TEXT, `requestor_client_version` TEXT, `seperator_color` TEXT, `system_message_color` TEXT, `timestamp_color` TEXT, `type_presence_delay` TEXT, `va_logo` TEXT, `va_profile` TEXT, `uiType` TEXT, `uiMetadata` TEXT, PRIMARY KEY(`singleton`))");
        // Also keyed on singleton. Most state columns are NOT NULL, while counters such as
        // lastSerialNumber may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SessionContext` (`systemTopicConversationId` TEXT, `ambState` TEXT NOT NULL, `networkConnectionState` TEXT, `dynamicTranslationState` TEXT NOT NULL, `dynamicTranslationMessage` TEXT, `conversationSyncState` TEXT NOT NULL, `historySyncState` TEXT NOT NULL, `isMediaUploadInProgress` TEXT NOT NULL, `currentChatState` TEXT NOT NULL, `currentTaskId` TEXT, `currentConversationId` TEXT, `lastSerialNumber` INTEGER, `lastReadSerialNumber` INTEGER, `sessionId` TEXT, `liveAgentAvatar` TEXT, `topButtons` TEXT, `lastUpdated` INTEGER NOT NULL, `singleton` INTEGER NOT NULL, `latencyResponse` TEXT, `spinnerState` TEXT NOT NULL, PRIMARY KEY(`singleton`))");
        // One row per conversationId, which is NOT NULL because it is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`conversationId` TEXT NOT NULL, `topicName` TEXT, `status` TEXT, `isPartial` INTEGER, `deviceTypeString` TEXT, PRIMARY KEY(`conversationId`))");
        // Index on conversationId. It must be listed again under the same name in
        // onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Conversation_conversationId` ON `Conversation` (`conversationId`)");
        // Keyed on singleton like the two session tables. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BrandingSettings` (`singleton` INTEGER NOT NULL, `supportHoursLabel` TEXT, `supportHours` TEXT, `supportPhoneLabel` TEXT, `supportPhone` TEXT, `supportEmail` TEXT, `supportEmailLabel` TEXT, `headerLabel` TEXT, `subHeaderLabel` TEXT, `vaLogo` TEXT, PRIMARY KEY(`singleton`))");
        // Bookkeeping table Room reads on every open to find the stored schema hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at id 42. It stores the same identity string
        // passed to RoomOpenHelper below, so the next open finds a matching hash and raises no
        // mismatch error.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35e8c9a998c28a0d624a3edd0bc12ccf')");
      }

      // Called when Room rebuilds the database instead of migrating it; createAllTables then
      // recreates the tables. It drops the five entity tables, leaves room_master_table in place,
      // and tells each registered callback that a destructive migration happened.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // No table declares a foreign key, so the order of these drops does not affect the result.
        db.execSQL("DROP TABLE IF EXISTS `ConversationItem`");
        db.execSQL("DROP TABLE IF EXISTS `StartSessionInformation`");
        db.execSQL("DROP TABLE IF EXISTS `SessionContext`");
        db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        db.execSQL("DROP TABLE IF EXISTS `BrandingSettings`");
        // mCallbacks is read once into a local so the null check and the loop see the same list.
        // The loop runs only when a list exists.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a new file. It only forwards to registered callbacks, so
      // any data they insert lands in empty tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored before change tracking is set up and before user callbacks
        // run, because both may use this instance to reach the connection.
        mDatabase = db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        // Callbacks run last, when the database field and tracking are already in place.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any FTS content-sync triggers before migration steps run, so a migration does not
        // trip over them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty: nothing runs after migrations finish.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs after creation or migration and checks the tables one by one. For each it builds the
      // expected TableInfo and compares it with what TableInfo.read finds in the file. The first
      // mismatch returns a failed result naming the entity and showing both layouts, and the open
      // then fails.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, primary-key position (0 when the
        // column is not in the key), default value and origin. The capacity of 21 equals the
        // number of columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsConversationItem = new HashMap<String, TableInfo.Column>(21);
        _columnsConversationItem.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // messageId has not-null true and key position 1, matching NOT NULL plus PRIMARY
        // KEY(messageId). A NOT NULL column outside the key, such as type below, uses position 0.
        _columnsConversationItem.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("responseType", new TableInfo.Column("responseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("responseData", new TableInfo.Column("responseData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("responseDataMessageId", new TableInfo.Column("responseDataMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date is INTEGER NOT NULL, so every stored item needs a value for it.
        _columnsConversationItem.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("responseDeliveredStatus", new TableInfo.Column("responseDeliveredStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("sequence", new TableInfo.Column("sequence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isLiveAgentItem is NOT NULL with declared type TEXT. The comparison checks that exact
        // type, so declaring it INTEGER here alone would fail.
        _columnsConversationItem.put("isLiveAgentItem", new TableInfo.Column("isLiveAgentItem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // localSequence is the second column of the composite index and is NOT NULL INTEGER.
        _columnsConversationItem.put("localSequence", new TableInfo.Column("localSequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("inputMode", new TableInfo.Column("inputMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("isAgent", new TableInfo.Column("isAgent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("messageInfoMessageId", new TableInfo.Column("messageInfoMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("isHidden", new TableInfo.Column("isHidden", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationItem.put("feedbackState", new TableInfo.Column("feedbackState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so a foreign key present in the file would make the
        // comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationItem = new HashSet<TableInfo.Index>(2);
        // Index entries give name, unique flag (false), columns in order and one direction per
        // column. They must mirror the CREATE INDEX statements in createAllTables.
        _indicesConversationItem.add(new TableInfo.Index("index_ConversationItem_sequence_localSequence", false, Arrays.asList("sequence", "localSequence"), Arrays.asList("ASC", "ASC")));
        _indicesConversationItem.add(new TableInfo.Index("index_ConversationItem_responseDeliveredStatus", false, Arrays.asList("responseDeliveredStatus"), Arrays.asList("ASC")));
        // Combines the table name, columns, foreign keys and indices into the expected
        // description.
        final TableInfo _infoConversationItem = new TableInfo("ConversationItem", _columnsConversationItem, _foreignKeysConversationItem, _indicesConversationItem);
        // Reads the actual columns, foreign keys and indices from the open database. A missing
        // table reads back with no columns and so fails the check below.
        final TableInfo _existingConversationItem = TableInfo.read(db, "ConversationItem");
        // Any difference in a column's type, nullability or key position, or in the index set,
        // makes the two descriptions unequal.
        if (!_infoConversationItem.equals(_existingConversationItem)) {
          // Validation stops at the first mismatched table, so the message names only that entity
          // even if later tables also differ.
          return new RoomOpenHelper.ValidationResult(false, "ConversationItem(com.zennetec.nowchat.repo.ConversationItem).\n"
                  + " Expected:\n" + _infoConversationItem + "\n"
                  + " Found:\n" + _existingConversationItem);
        }
        // The capacity of 80 equals the puts that follow. Only singleton, syncReadStatusFrequency,
        // modelType and snapScanTimeout are NOT NULL, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsStartSessionInformation = new HashMap<String, TableInfo.Column>(80);
        _columnsStartSessionInformation.put("guestSessionIdentifier", new TableInfo.Column("guestSessionIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("consumerId", new TableInfo.Column("consumerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("consumerAccountId", new TableInfo.Column("consumerAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("liveAgentOnlyMode", new TableInfo.Column("liveAgentOnlyMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("conversationState", new TableInfo.Column("conversationState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // singleton forms the whole primary key (position 1) and is NOT NULL, as declared in
        // createAllTables.
        _columnsStartSessionInformation.put("singleton", new TableInfo.Column("singleton", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("csrfToken", new TableInfo.Column("csrfToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("lastReadMessageId", new TableInfo.Column("lastReadMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("syncReadStatusFrequency", new TableInfo.Column("syncReadStatusFrequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("modelType", new TableInfo.Column("modelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("snapScanTimeout", new TableInfo.Column("snapScanTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("auxiliaryChannelId", new TableInfo.Column("auxiliaryChannelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("archivedChatEnabled", new TableInfo.Column("archivedChatEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("voiceEnabled", new TableInfo.Column("voiceEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("textDirection", new TableInfo.Column("textDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("liveAgentEnabled", new TableInfo.Column("liveAgentEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each prefixed column is a separate entry under its exact stored name. It must not be
        // merged with the unprefixed column of similar meaning further down.
        _columnsStartSessionInformation.put("session_settings_avatar", new TableInfo.Column("session_settings_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("session_settings_name", new TableInfo.Column("session_settings_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("contact_settings_status", new TableInfo.Column("contact_settings_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("contact_settings_email_label", new TableInfo.Column("contact_settings_email_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("contact_settings_email_value", new TableInfo.Column("contact_settings_email_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("contact_settings_phone_label", new TableInfo.Column("contact_settings_phone_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("contact_settings_phone_value", new TableInfo.Column("contact_settings_phone_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("contact_settings_link_label", new TableInfo.Column("contact_settings_link_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("contact_settings_link_value", new TableInfo.Column("contact_settings_link_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("contact_settings_text_label", new TableInfo.Column("contact_settings_text_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("contact_settings_text_value", new TableInfo.Column("contact_settings_text_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("averageWaitTime", new TableInfo.Column("averageWaitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("sysId", new TableInfo.Column("sysId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("queueAmbChannel", new TableInfo.Column("queueAmbChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("display", new TableInfo.Column("display", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("contactMenu", new TableInfo.Column("contactMenu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("email_label", new TableInfo.Column("email_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("email_value", new TableInfo.Column("email_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("phone_label", new TableInfo.Column("phone_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("phone_value", new TableInfo.Column("phone_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("link_label", new TableInfo.Column("link_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("link_value", new TableInfo.Column("link_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("text_label", new TableInfo.Column("text_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("text_value", new TableInfo.Column("text_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("agent_bubble_bg_color", new TableInfo.Column("agent_bubble_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("agent_bubble_font_color", new TableInfo.Column("agent_bubble_font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("bg_color", new TableInfo.Column("bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("bot_bubble_bg_color", new TableInfo.Column("bot_bubble_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("bot_bubble_font_color", new TableInfo.Column("bot_bubble_font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("bubble_bg_color", new TableInfo.Column("bubble_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("bubble_font_color", new TableInfo.Column("bubble_font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("button_bg_color", new TableInfo.Column("button_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("category_bg_color", new TableInfo.Column("category_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("category_font_color", new TableInfo.Column("category_font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("disabled_link_color", new TableInfo.Column("disabled_link_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("header_bg_color", new TableInfo.Column("header_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("header_font_color", new TableInfo.Column("header_font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("header_label", new TableInfo.Column("header_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("input_bg_color", new TableInfo.Column("input_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("link_color", new TableInfo.Column("link_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("load_animation_color", new TableInfo.Column("load_animation_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("menu_icon_color", new TableInfo.Column("menu_icon_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("menu_title", new TableInfo.Column("menu_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("msg_delay", new TableInfo.Column("msg_delay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("notification_bg_color", new TableInfo.Column("notification_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("notification_txt_color", new TableInfo.Column("notification_txt_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("requestor_client_version", new TableInfo.Column("requestor_client_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Names are compared character for character with the file, so seperator_color must read
        // the same here and in the CREATE statement.
        _columnsStartSessionInformation.put("seperator_color", new TableInfo.Column("seperator_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("system_message_color", new TableInfo.Column("system_message_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("timestamp_color", new TableInfo.Column("timestamp_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("type_presence_delay", new TableInfo.Column("type_presence_delay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("va_logo", new TableInfo.Column("va_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("va_profile", new TableInfo.Column("va_profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("uiType", new TableInfo.Column("uiType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartSessionInformation.put("uiMetadata", new TableInfo.Column("uiMetadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for this table. An index created in the file
        // without a matching entry here would fail the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStartSessionInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStartSessionInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStartSessionInformation = new TableInfo("StartSessionInformation", _columnsStartSessionInformation, _foreignKeysStartSessionInformation, _indicesStartSessionInformation);
        // Same read-and-compare step as for ConversationItem. It is reached only if that table
        // matched.
        final TableInfo _existingStartSessionInformation = TableInfo.read(db, "StartSessionInformation");
        if (!_infoStartSessionInformation.equals(_existingStartSessionInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "StartSessionInformation(com.zennetec.nowchat.network.StartSessionInformation).\n"
                  + " Expected:\n" + _infoStartSessionInformation + "\n"
                  + " Found:\n" + _existingStartSessionInformation);
        }
        // Capacity 20 equals the column count. Nine columns are NOT NULL: ambState,
        // dynamicTranslationState, conversationSyncState, historySyncState,
        // isMediaUploadInProgress, currentChatState, lastUpdated, singleton and spinnerState.
        final HashMap<String, TableInfo.Column> _columnsSessionContext = new HashMap<String, TableInfo.Column>(20);
        _columnsSessionContext.put("systemTopicConversationId", new TableInfo.Column("systemTopicConversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("ambState", new TableInfo.Column("ambState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("networkConnectionState", new TableInfo.Column("networkConnectionState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("dynamicTranslationState", new TableInfo.Column("dynamicTranslationState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("dynamicTranslationMessage", new TableInfo.Column("dynamicTranslationMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("conversationSyncState", new TableInfo.Column("conversationSyncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("historySyncState", new TableInfo.Column("historySyncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("isMediaUploadInProgress", new TableInfo.Column("isMediaUploadInProgress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("currentChatState", new TableInfo.Column("currentChatState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("currentTaskId", new TableInfo.Column("currentTaskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("currentConversationId", new TableInfo.Column("currentConversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lastSerialNumber and lastReadSerialNumber are nullable INTEGER, so an unknown number is
        // stored as NULL rather than 0.
        _columnsSessionContext.put("lastSerialNumber", new TableInfo.Column("lastSerialNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("lastReadSerialNumber", new TableInfo.Column("lastReadSerialNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("liveAgentAvatar", new TableInfo.Column("liveAgentAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("topButtons", new TableInfo.Column("topButtons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lastUpdated is INTEGER NOT NULL and must be written with every row.
        _columnsSessionContext.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // singleton is again the sole key column, at position 1.
        _columnsSessionContext.put("singleton", new TableInfo.Column("singleton", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("latencyResponse", new TableInfo.Column("latencyResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionContext.put("spinnerState", new TableInfo.Column("spinnerState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionContext = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionContext = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionContext = new TableInfo("SessionContext", _columnsSessionContext, _foreignKeysSessionContext, _indicesSessionContext);
        // Reached only when the first two tables matched.
        final TableInfo _existingSessionContext = TableInfo.read(db, "SessionContext");
        if (!_infoSessionContext.equals(_existingSessionContext)) {
          return new RoomOpenHelper.ValidationResult(false, "SessionContext(com.zennetec.nowchat.network.SessionContext).\n"
                  + " Expected:\n" + _infoSessionContext + "\n"
                  + " Found:\n" + _existingSessionContext);
        }
        // Five columns. Only conversationId is NOT NULL, since it is the primary key at position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(5);
        _columnsConversation.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("isPartial", new TableInfo.Column("isPartial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("deviceTypeString", new TableInfo.Column("deviceTypeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
        // Must match the index made in createAllTables: same name, one column, ASC, not unique.
        _indicesConversation.add(new TableInfo.Index("index_Conversation_conversationId", false, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        final TableInfo _infoConversation = new TableInfo("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(db, "Conversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "Conversation(com.zennetec.nowchat.repo.Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // Ten columns, with singleton as the only NOT NULL one and the key.
        final HashMap<String, TableInfo.Column> _columnsBrandingSettings = new HashMap<String, TableInfo.Column>(10);
        _columnsBrandingSettings.put("singleton", new TableInfo.Column("singleton", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandingSettings.put("supportHoursLabel", new TableInfo.Column("supportHoursLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandingSettings.put("supportHours", new TableInfo.Column("supportHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandingSettings.put("supportPhoneLabel", new TableInfo.Column("supportPhoneLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandingSettings.put("supportPhone", new TableInfo.Column("supportPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandingSettings.put("supportEmail", new TableInfo.Column("supportEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandingSettings.put("supportEmailLabel", new TableInfo.Column("supportEmailLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandingSettings.put("headerLabel", new TableInfo.Column("headerLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandingSettings.put("subHeaderLabel", new TableInfo.Column("subHeaderLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandingSettings.put("vaLogo", new TableInfo.Column("vaLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandingSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandingSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrandingSettings = new TableInfo("BrandingSettings", _columnsBrandingSettings, _foreignKeysBrandingSettings, _indicesBrandingSettings);
        // Last table checked. A mismatch here still reports only BrandingSettings.
        final TableInfo _existingBrandingSettings = TableInfo.read(db, "BrandingSettings");
        if (!_infoBrandingSettings.equals(_existingBrandingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "BrandingSettings(com.zennetec.nowchat.network.BrandingSettings).\n"
                  + " Expected:\n" + _infoBrandingSettings + "\n"
                  + " Found:\n" + _existingBrandingSettings);
        }
        // All five tables matched. A true result with no message lets the open go on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35e8c9a998c28a0d624a3edd0bc12ccf", "3c1d607a2c31370500253f06150f3a01");
    // SupportSQLiteOpenHelper opens an in-memory database when config.name is null; otherwise the
    // name picks the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete SQLite helper is chosen
    // there. The callback built above drives its create, upgrade and open events.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables observers can watch. Both maps are empty, so no table is mapped to another
  // name and no view is tied to these tables.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the CREATE statements exactly. Writes to a table missing from this list
    // would not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConversationItem","StartSessionInformation","SessionContext","Conversation","BrandingSettings");
  }

  // Deletes every row from all five tables as one unit, then tries to shrink the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    // Uses the writable database because every statement below changes data or the file.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database object so Room's change tracking sees these
      // writes. If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back all five.
      super.beginTransaction();
      // DELETE with no WHERE clause removes every row. Tables, indices and room_master_table
      // remain.
      _db.execSQL("DELETE FROM `ConversationItem`");
      _db.execSQL("DELETE FROM `StartSessionInformation`");
      _db.execSQL("DELETE FROM `SessionContext`");
      _db.execSQL("DELETE FROM `Conversation`");
      _db.execSQL("DELETE FROM `BrandingSettings`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, so the transaction is always closed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. Room uses this
  // to match converters supplied on the builder with the DAOs that need them.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConversationItemDao.class, ConversationItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionInformationDao.class, SessionInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionContextDao.class, SessionContextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandingSettingsDao.class, BrandingSettingsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no automatic migration needs a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so any version change must be handled by migrations added on the
  // builder or by the destructive path through dropAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO on the fast path. The
  // DAO is given this database, so every DAO shares its open helper and change tracking.
  @Override
  public ConversationItemDao getConversationItemDao() {
    if (_conversationItemDao != null) {
      return _conversationItemDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have set the field between the
        // first read and entering synchronized. This keeps two threads that both saw null from
        // each building a DAO.
        if(_conversationItemDao == null) {
          _conversationItemDao = new ConversationItemDao_Impl(this);
        }
        return _conversationItemDao;
      }
    }
  }

  // Same lazy, locked creation as getConversationItemDao, backed by its own field.
  @Override
  public SessionInformationDao getSessionInformationDao() {
    if (_sessionInformationDao != null) {
      return _sessionInformationDao;
    } else {
      synchronized(this) {
        if(_sessionInformationDao == null) {
          _sessionInformationDao = new SessionInformationDao_Impl(this);
        }
        return _sessionInformationDao;
      }
    }
  }

  // Same lazy, locked creation, caching the SessionContext DAO.
  @Override
  public SessionContextDao getSessionContextDao() {
    if (_sessionContextDao != null) {
      return _sessionContextDao;
    } else {
      synchronized(this) {
        if(_sessionContextDao == null) {
          _sessionContextDao = new SessionContextDao_Impl(this);
        }
        return _sessionContextDao;
      }
    }
  }

  // Same lazy, locked creation, caching the Conversation DAO.
  @Override
  public ConversationDao getConversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  // Same lazy, locked creation, caching the BrandingSettings DAO.
  @Override
  public BrandingSettingsDao getBrandingSettingsDao() {
    if (_brandingSettingsDao != null) {
      return _brandingSettingsDao;
    } else {
      synchronized(this) {
        if(_brandingSettingsDao == null) {
          _brandingSettingsDao = new BrandingSettingsDao_Impl(this);
        }
        return _brandingSettingsDao;
      }
    }
  }
}
