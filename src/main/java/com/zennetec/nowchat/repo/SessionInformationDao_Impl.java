/*
 * Stores one StartSessionInformation record in a single SQLite table through Room, flattening its
 * nested settings, support queue, branding and contextual-action objects into 80 columns and
 * rebuilding that tree on read. The constructor prepares four helpers on the shared RoomDatabase:
 * an insert-or-replace adapter, a delete adapter and an update adapter that match on the singleton
 * column, and a parameterless statement that empties the table. Each write method runs its helper
 * inside its own transaction. get reads the first row once, while getFlowable runs the same query
 * again whenever the table changes. Booleans are stored as 1/0 integers, the two enums as their
 * constant names, and the contact-menu list and UI metadata as strings produced by Converters.
 */
package com.zennetec.nowchat.repo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.nowchat.network.BrandingProperties;
import com.zennetec.nowchat.network.BrandingSettingsContainer;
import com.zennetec.nowchat.network.ContactMenuSettings;
import com.zennetec.nowchat.network.ContactMenuSettingsItem;
import com.zennetec.nowchat.network.ContactSettings;
import com.zennetec.nowchat.network.ContactSettingsField;
import com.zennetec.nowchat.network.ContextualActionControl;
import com.zennetec.nowchat.network.InitialConversationState;
import com.zennetec.nowchat.network.ModelType;
import com.zennetec.nowchat.network.SessionSettings;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.SupportQueue;
import com.zennetec.nowchat.network.UiMetadata;
import com.zennetec.nowchat.network.VirtualAgentProfile;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The suppression covers the whole class, so no unchecked or deprecation warning is reported for
 * any of the Room or cursor calls below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionInformationDao_Impl extends SessionInformationDao {
  // Every adapter, statement and query in this class runs against this one database. The
  // constructor binds the helpers to it, and each write method opens and closes its transaction
  // here.
  private final RoomDatabase __db;

  // Shared by all three insert overloads, which differ only in whether they pass one entity, an
  // array or a List. Each element goes through the same bind method.
  private final EntityInsertionAdapter<StartSessionInformation> __insertionAdapterOfStartSessionInformation;

  // Serializes the contact-menu item list and UiMetadata to strings for binding, and parses them
  // back on read. The instance is created here rather than supplied from outside, which is why
  // getRequiredConverters returns an empty list.
  private final Converters __converters = new Converters();

  // Deletes by the entity's singleton value alone. Every other field of the object passed to
  // delete is ignored.
  private final EntityDeletionOrUpdateAdapter<StartSessionInformation> __deletionAdapterOfStartSessionInformation;

  // Rewrites all 80 data columns of the row whose singleton matches. It binds 81 values, and the
  // extra one is the key for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<StartSessionInformation> __updateAdapterOfStartSessionInformation;

  // Pooled statement for deleteAll. Every acquire must be paired with a release so that later
  // calls can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the helper objects; no SQL runs here. Each helper compiles its statement from its
  // createQuery text when it is first used.
  public SessionInformationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery fixes the bind indexes: the n-th listed column takes
    // placeholder n. Adding or moving a column therefore means renumbering every later bind call
    // here and in the update adapter.
    this.__insertionAdapterOfStartSessionInformation = new EntityInsertionAdapter<StartSessionInformation>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE turns every insert into an upsert: when the new row clashes with an
        // existing row on a unique or primary key, SQLite deletes the old row and writes this one.
        // The 80 placeholders must match the 80 bind indexes used in bind.
        return "INSERT OR REPLACE INTO `StartSessionInformation` (`guestSessionIdentifier`,`sessionId`,`consumerId`,`consumerAccountId`,`conversationId`,`channelId`,`taskId`,`liveAgentOnlyMode`,`conversationState`,`singleton`,`csrfToken`,`lastReadMessageId`,`syncReadStatusFrequency`,`modelType`,`snapScanTimeout`,`auxiliaryChannelId`,`archivedChatEnabled`,`voiceEnabled`,`textDirection`,`liveAgentEnabled`,`session_settings_avatar`,`session_settings_name`,`contact_settings_status`,`contact_settings_email_label`,`contact_settings_email_value`,`contact_settings_phone_label`,`contact_settings_phone_value`,`contact_settings_link_label`,`contact_settings_link_value`,`contact_settings_text_label`,`contact_settings_text_value`,`type`,`active`,`averageWaitTime`,`sysId`,`queueAmbChannel`,`avatar`,`name`,`display`,`contactMenu`,`status`,`email_label`,`email_value`,`phone_label`,`phone_value`,`link_label`,`link_value`,`text_label`,`text_value`,`agent_bubble_bg_color`,`agent_bubble_font_color`,`bg_color`,`bot_bubble_bg_color`,`bot_bubble_font_color`,`bubble_bg_color`,`bubble_font_color`,`button_bg_color`,`category_bg_color`,`category_font_color`,`disabled_link_color`,`header_bg_color`,`header_font_color`,`header_label`,`input_bg_color`,`link_color`,`load_animation_color`,`menu_icon_color`,`menu_title`,`msg_delay`,`notification_bg_color`,`notification_txt_color`,`requestor_client_version`,`seperator_color`,`system_message_color`,`timestamp_color`,`type_presence_delay`,`va_logo`,`va_profile`,`uiType`,`uiMetadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Flattens the entity tree depth-first in column order. Every index from 1 to 80 is bound on
      // every call, either to a value or to NULL, so nothing bound for an earlier entity on the
      // reused statement carries over into this row.
      @Override
      protected void bind(SupportSQLiteStatement stmt, StartSessionInformation value) {
        // A null string is bound as SQL NULL, not as an empty string, so a null identifier reads
        // back as null and an empty one reads back as empty.
        if (value.getGuestSessionIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuestSessionIdentifier());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getConsumerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConsumerId());
        }
        if (value.getConsumerAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConsumerAccountId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConversationId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannelId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTaskId());
        }
        // A nullable Boolean becomes a nullable INTEGER: true gives 1, false gives 0, and null
        // gives NULL. For example, getLiveAgentOnlyMode() returning false binds 0, which get turns
        // back into false because 0 != 0 is false.
        final Integer _tmp;
        if (value.getLiveAgentOnlyMode() == null) {
          _tmp = null;
        } else {
          // The ternary unboxes the Boolean, so it is reached only after the null check above.
          // Unboxing a null Boolean would throw NullPointerException.
          _tmp = value.getLiveAgentOnlyMode() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // The conversation state is stored as its constant's name, so LIVE_CHAT_IN_PROGRESS is
        // written as that exact text. Renaming a constant would make rows stored under the old
        // name unreadable, because the reverse lookup throws for unknown names.
        if (value.getConversationState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __InitialConversationState_enumToString(value.getConversationState()));
        }
        // singleton is a primitive int and is always bound. It is the value the delete and update
        // statements match on.
        stmt.bindLong(10, value.getSingleton());
        // The CSRF token and last-read message id are nullable text like the identifiers above.
        // Storing null keeps an absent token distinct from an empty one.
        if (value.getCsrfToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCsrfToken());
        }
        if (value.getLastReadMessageId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastReadMessageId());
        }
        // syncReadStatusFrequency and snapScanTimeout are primitive longs, so they never need a
        // NULL branch. Both are bound as 64-bit integers and read back unchanged with getLong.
        stmt.bindLong(13, value.getSyncReadStatusFrequency());
        // modelType is bound without a null check. A null ModelType would make the switch in
        // __ModelType_enumToString throw NullPointerException, so the entity must always carry one
        // of NLU, LLM or UNKNOWN.
        stmt.bindString(14, __ModelType_enumToString(value.getModelType()));
        stmt.bindLong(15, value.getSnapScanTimeout());
        if (value.getAuxiliaryChannelId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAuxiliaryChannelId());
        }
        // archivedChatEnabled uses the same 1/0/NULL encoding as liveAgentOnlyMode.
        final Integer _tmp_1;
        if (value.getArchivedChatEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getArchivedChatEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        // getSettings() is used without a null check. An entity with null settings therefore
        // throws NullPointerException partway through binding, and the calling insert's
        // transaction ends without being marked successful.
        final SessionSettings _tmpSettings = value.getSettings();
        final Integer _tmp_2;
        // The voice and live-agent flags of the settings use the same 1/0/NULL encoding, and
        // textDirection between them is plain nullable text.
        if (_tmpSettings.getVoiceEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmpSettings.getVoiceEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        if (_tmpSettings.getTextDirection() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpSettings.getTextDirection());
        }
        final Integer _tmp_3;
        if (_tmpSettings.getLiveAgentEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmpSettings.getLiveAgentEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
        // A missing VirtualAgentProfile binds NULL to both of its columns, exactly like a profile
        // whose avatar and name are both null. The read side cannot tell these apart and returns
        // no profile for either.
        final VirtualAgentProfile _tmpVirtualAgentProfile = _tmpSettings.getVirtualAgentProfile();
        if (_tmpVirtualAgentProfile != null) {
          if (_tmpVirtualAgentProfile.getAvatar() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpVirtualAgentProfile.getAvatar());
          }
          if (_tmpVirtualAgentProfile.getName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpVirtualAgentProfile.getName());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // ContactSettings spans columns 23 to 31: status first, then a label and value pair each
        // for email, phone, link and text in that fixed order. A null ContactSettings nulls all
        // nine columns, and a null field nulls only its own pair.
        final ContactSettings _tmpContactSettings = _tmpSettings.getContactSettings();
        if (_tmpContactSettings != null) {
          final Integer _tmp_4;
          if (_tmpContactSettings.getStatus() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpContactSettings.getStatus() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp_4);
          }
          // Each ContactSettingsField is handled alone: a null email nulls only columns 24 and 25,
          // while the phone, link and text pairs are still bound from their own objects.
          final ContactSettingsField _tmpEmail = _tmpContactSettings.getEmail();
          if (_tmpEmail != null) {
            if (_tmpEmail.getLabel() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpEmail.getLabel());
            }
            if (_tmpEmail.getValue() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpEmail.getValue());
            }
          } else {
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
          final ContactSettingsField _tmpPhone = _tmpContactSettings.getPhone();
          if (_tmpPhone != null) {
            if (_tmpPhone.getLabel() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpPhone.getLabel());
            }
            if (_tmpPhone.getValue() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpPhone.getValue());
            }
          } else {
            stmt.bindNull(26);
            stmt.bindNull(27);
          }
          final ContactSettingsField _tmpLink = _tmpContactSettings.getLink();
          if (_tmpLink != null) {
            if (_tmpLink.getLabel() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpLink.getLabel());
            }
            if (_tmpLink.getValue() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpLink.getValue());
            }
          } else {
            stmt.bindNull(28);
            stmt.bindNull(29);
          }
          final ContactSettingsField _tmpText = _tmpContactSettings.getText();
          if (_tmpText != null) {
            if (_tmpText.getLabel() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpText.getLabel());
            }
            if (_tmpText.getValue() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpText.getValue());
            }
          } else {
            stmt.bindNull(30);
            stmt.bindNull(31);
          }
        } else {
          // No contact settings at all: all nine columns from 23 to 31 get NULL, including status.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // SupportQueue occupies columns 32 to 36. Its active flag uses the 1/0/NULL encoding, and
        // its other four fields are nullable text.
        final SupportQueue _tmpSupportQueue = value.getSupportQueue();
        if (_tmpSupportQueue != null) {
          if (_tmpSupportQueue.getType() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpSupportQueue.getType());
          }
          final Integer _tmp_5;
          if (_tmpSupportQueue.getActive() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpSupportQueue.getActive() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmp_5);
          }
          if (_tmpSupportQueue.getAverageWaitTime() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpSupportQueue.getAverageWaitTime());
          }
          if (_tmpSupportQueue.getSysId() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpSupportQueue.getSysId());
          }
          if (_tmpSupportQueue.getQueueAmbChannel() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpSupportQueue.getQueueAmbChannel());
          }
        } else {
          // Without a support queue, all five of its columns are nulled, so get later sees every
          // queue column empty and returns no SupportQueue.
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // Branding covers columns 37 to 78: agent profile (37–38), contact menu (39–40), contact
        // settings (41–49) and branding properties (50–78). It reuses the nested types of the
        // session settings but writes to unprefixed column names such as avatar and email_label,
        // which keeps the two copies apart.
        final BrandingSettingsContainer _tmpBrandingSettings = value.getBrandingSettings();
        if (_tmpBrandingSettings != null) {
          final VirtualAgentProfile _tmpVirtualAgentProfile_1 = _tmpBrandingSettings.getVirtualAgentProfile();
          if (_tmpVirtualAgentProfile_1 != null) {
            if (_tmpVirtualAgentProfile_1.getAvatar() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpVirtualAgentProfile_1.getAvatar());
            }
            if (_tmpVirtualAgentProfile_1.getName() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpVirtualAgentProfile_1.getName());
            }
          } else {
            stmt.bindNull(37);
            stmt.bindNull(38);
          }
          final ContactMenuSettings _tmpContactMenuSettings = _tmpBrandingSettings.getContactMenuSettings();
          if (_tmpContactMenuSettings != null) {
            // The contact-menu display flag is the only Boolean in the menu settings and follows
            // the same 1/0/NULL encoding.
            final Integer _tmp_6;
            if (_tmpContactMenuSettings.getDisplay() == null) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _tmpContactMenuSettings.getDisplay() ? 1 : 0;
            }
            if (_tmp_6 == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindLong(39, _tmp_6);
            }
            // The whole contact-menu item list is serialized by Converters into one text column.
            // If the converter returns null, NULL is bound, and on read the converter receives
            // that null back.
            final String _tmp_7;
            _tmp_7 = __converters.convertContactMenuSettingsItemListToString(_tmpContactMenuSettings.getContactMenu());
            if (_tmp_7 == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmp_7);
            }
          } else {
            stmt.bindNull(39);
            stmt.bindNull(40);
          }
          // The branding copy of ContactSettings follows the same layout as columns 23 to 31,
          // shifted to 41 to 49.
          final ContactSettings _tmpContactSettings_1 = _tmpBrandingSettings.getContactSettings();
          if (_tmpContactSettings_1 != null) {
            final Integer _tmp_8;
            if (_tmpContactSettings_1.getStatus() == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _tmpContactSettings_1.getStatus() ? 1 : 0;
            }
            if (_tmp_8 == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindLong(41, _tmp_8);
            }
            final ContactSettingsField _tmpEmail_1 = _tmpContactSettings_1.getEmail();
            if (_tmpEmail_1 != null) {
              if (_tmpEmail_1.getLabel() == null) {
                stmt.bindNull(42);
              } else {
                stmt.bindString(42, _tmpEmail_1.getLabel());
              }
              if (_tmpEmail_1.getValue() == null) {
                stmt.bindNull(43);
              } else {
                stmt.bindString(43, _tmpEmail_1.getValue());
              }
            } else {
              stmt.bindNull(42);
              stmt.bindNull(43);
            }
            final ContactSettingsField _tmpPhone_1 = _tmpContactSettings_1.getPhone();
            if (_tmpPhone_1 != null) {
              if (_tmpPhone_1.getLabel() == null) {
                stmt.bindNull(44);
              } else {
                stmt.bindString(44, _tmpPhone_1.getLabel());
              }
              if (_tmpPhone_1.getValue() == null) {
                stmt.bindNull(45);
              } else {
                stmt.bindString(45, _tmpPhone_1.getValue());
              }
            } else {
              stmt.bindNull(44);
              stmt.bindNull(45);
            }
            final ContactSettingsField _tmpLink_1 = _tmpContactSettings_1.getLink();
            if (_tmpLink_1 != null) {
              if (_tmpLink_1.getLabel() == null) {
                stmt.bindNull(46);
              } else {
                stmt.bindString(46, _tmpLink_1.getLabel());
              }
              if (_tmpLink_1.getValue() == null) {
                stmt.bindNull(47);
              } else {
                stmt.bindString(47, _tmpLink_1.getValue());
              }
            } else {
              stmt.bindNull(46);
              stmt.bindNull(47);
            }
            final ContactSettingsField _tmpText_1 = _tmpContactSettings_1.getText();
            if (_tmpText_1 != null) {
              if (_tmpText_1.getLabel() == null) {
                stmt.bindNull(48);
              } else {
                stmt.bindString(48, _tmpText_1.getLabel());
              }
              if (_tmpText_1.getValue() == null) {
                stmt.bindNull(49);
              } else {
                stmt.bindString(49, _tmpText_1.getValue());
              }
            } else {
              stmt.bindNull(48);
              stmt.bindNull(49);
            }
          } else {
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
          }
          // The 29 branding property strings bind to columns 50 through 78 in the order their
          // getters appear here. A null BrandingProperties nulls that whole range.
          final BrandingProperties _tmpBrandingProperties = _tmpBrandingSettings.getBrandingProperties();
          if (_tmpBrandingProperties != null) {
            if (_tmpBrandingProperties.getAgent_bubble_bg_color() == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindString(50, _tmpBrandingProperties.getAgent_bubble_bg_color());
            }
            if (_tmpBrandingProperties.getAgent_bubble_font_color() == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _tmpBrandingProperties.getAgent_bubble_font_color());
            }
            if (_tmpBrandingProperties.getBg_color() == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindString(52, _tmpBrandingProperties.getBg_color());
            }
            if (_tmpBrandingProperties.getBot_bubble_bg_color() == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindString(53, _tmpBrandingProperties.getBot_bubble_bg_color());
            }
            if (_tmpBrandingProperties.getBot_bubble_font_color() == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindString(54, _tmpBrandingProperties.getBot_bubble_font_color());
            }
            if (_tmpBrandingProperties.getBubble_bg_color() == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindString(55, _tmpBrandingProperties.getBubble_bg_color());
            }
            if (_tmpBrandingProperties.getBubble_font_color() == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindString(56, _tmpBrandingProperties.getBubble_font_color());
            }
            if (_tmpBrandingProperties.getButton_bg_color() == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindString(57, _tmpBrandingProperties.getButton_bg_color());
            }
            if (_tmpBrandingProperties.getCategory_bg_color() == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindString(58, _tmpBrandingProperties.getCategory_bg_color());
            }
            if (_tmpBrandingProperties.getCategory_font_color() == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _tmpBrandingProperties.getCategory_font_color());
            }
            if (_tmpBrandingProperties.getDisabled_link_color() == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmpBrandingProperties.getDisabled_link_color());
            }
            if (_tmpBrandingProperties.getHeader_bg_color() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindString(61, _tmpBrandingProperties.getHeader_bg_color());
            }
            if (_tmpBrandingProperties.getHeader_font_color() == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _tmpBrandingProperties.getHeader_font_color());
            }
            if (_tmpBrandingProperties.getHeader_label() == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _tmpBrandingProperties.getHeader_label());
            }
            if (_tmpBrandingProperties.getInput_bg_color() == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindString(64, _tmpBrandingProperties.getInput_bg_color());
            }
            if (_tmpBrandingProperties.getLink_color() == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindString(65, _tmpBrandingProperties.getLink_color());
            }
            if (_tmpBrandingProperties.getLoad_animation_color() == null) {
              stmt.bindNull(66);
            } else {
              stmt.bindString(66, _tmpBrandingProperties.getLoad_animation_color());
            }
            if (_tmpBrandingProperties.getMenu_icon_color() == null) {
              stmt.bindNull(67);
            } else {
              stmt.bindString(67, _tmpBrandingProperties.getMenu_icon_color());
            }
            if (_tmpBrandingProperties.getMenu_title() == null) {
              stmt.bindNull(68);
            } else {
              stmt.bindString(68, _tmpBrandingProperties.getMenu_title());
            }
            if (_tmpBrandingProperties.getMsg_delay() == null) {
              stmt.bindNull(69);
            } else {
              stmt.bindString(69, _tmpBrandingProperties.getMsg_delay());
            }
            if (_tmpBrandingProperties.getNotification_bg_color() == null) {
              stmt.bindNull(70);
            } else {
              stmt.bindString(70, _tmpBrandingProperties.getNotification_bg_color());
            }
            if (_tmpBrandingProperties.getNotification_txt_color() == null) {
              stmt.bindNull(71);
            } else {
              stmt.bindString(71, _tmpBrandingProperties.getNotification_txt_color());
            }
            if (_tmpBrandingProperties.getRequestor_client_version() == null) {
              stmt.bindNull(72);
            } else {
              stmt.bindString(72, _tmpBrandingProperties.getRequestor_client_version());
            }
            if (_tmpBrandingProperties.getSeperator_color() == null) {
              stmt.bindNull(73);
            } else {
              stmt.bindString(73, _tmpBrandingProperties.getSeperator_color());
            }
            if (_tmpBrandingProperties.getSystem_message_color() == null) {
              stmt.bindNull(74);
            } else {
              stmt.bindString(74, _tmpBrandingProperties.getSystem_message_color());
            }
            if (_tmpBrandingProperties.getTimestamp_color() == null) {
              stmt.bindNull(75);
            } else {
              stmt.bindString(75, _tmpBrandingProperties.getTimestamp_color());
            }
            if (_tmpBrandingProperties.getType_presence_delay() == null) {
              stmt.bindNull(76);
            } else {
              stmt.bindString(76, _tmpBrandingProperties.getType_presence_delay());
            }
            if (_tmpBrandingProperties.getVa_logo() == null) {
              stmt.bindNull(77);
            } else {
              stmt.bindString(77, _tmpBrandingProperties.getVa_logo());
            }
            if (_tmpBrandingProperties.getVa_profile() == null) {
              stmt.bindNull(78);
            } else {
              stmt.bindString(78, _tmpBrandingProperties.getVa_profile());
            }
          } else {
            // No branding properties: all 29 columns from 50 to 78 get NULL, while the profile,
            // menu and contact columns bound above keep their values.
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
            stmt.bindNull(54);
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
            stmt.bindNull(68);
            stmt.bindNull(69);
            stmt.bindNull(70);
            stmt.bindNull(71);
            stmt.bindNull(72);
            stmt.bindNull(73);
            stmt.bindNull(74);
            stmt.bindNull(75);
            stmt.bindNull(76);
            stmt.bindNull(77);
            stmt.bindNull(78);
          }
        } else {
          // With no branding container at all, every branding column from 37 to 78 is nulled,
          // which is 42 columns in total.
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
        }
        // ContextualActionControl fills the last two columns: uiType as text and UiMetadata as the
        // string produced by Converters. A null control nulls both.
        final ContextualActionControl _tmpContextualActionControl = value.getContextualActionControl();
        if (_tmpContextualActionControl != null) {
          if (_tmpContextualActionControl.getUiType() == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindString(79, _tmpContextualActionControl.getUiType());
          }
          final String _tmp_9;
          _tmp_9 = __converters.convertUiMetadataToString(_tmpContextualActionControl.getUiMetadata());
          if (_tmp_9 == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _tmp_9);
          }
        } else {
          stmt.bindNull(79);
          stmt.bindNull(80);
        }
      }
    };
    // The delete adapter binds the entity and runs this DELETE. Because the singleton is the only
    // parameter, any object carrying the same singleton value removes the stored row.
    this.__deletionAdapterOfStartSessionInformation = new EntityDeletionOrUpdateAdapter<StartSessionInformation>(__db) {
      @Override
      protected String createQuery() {
        // Matching no row is not an error: the statement deletes nothing and delete returns
        // normally.
        return "DELETE FROM `StartSessionInformation` WHERE `singleton` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StartSessionInformation value) {
        stmt.bindLong(1, value.getSingleton());
      }
    };
    // UPDATE OR ABORT changes only a row that already exists, so update never inserts. A
    // constraint violation aborts the statement and the exception propagates out of update.
    this.__updateAdapterOfStartSessionInformation = new EntityDeletionOrUpdateAdapter<StartSessionInformation>(__db) {
      @Override
      protected String createQuery() {
        // The SET list names the same 80 columns in the same order as the insert, and the WHERE
        // key takes placeholder 81.
        return "UPDATE OR ABORT `StartSessionInformation` SET `guestSessionIdentifier` = ?,`sessionId` = ?,`consumerId` = ?,`consumerAccountId` = ?,`conversationId` = ?,`channelId` = ?,`taskId` = ?,`liveAgentOnlyMode` = ?,`conversationState` = ?,`singleton` = ?,`csrfToken` = ?,`lastReadMessageId` = ?,`syncReadStatusFrequency` = ?,`modelType` = ?,`snapScanTimeout` = ?,`auxiliaryChannelId` = ?,`archivedChatEnabled` = ?,`voiceEnabled` = ?,`textDirection` = ?,`liveAgentEnabled` = ?,`session_settings_avatar` = ?,`session_settings_name` = ?,`contact_settings_status` = ?,`contact_settings_email_label` = ?,`contact_settings_email_value` = ?,`contact_settings_phone_label` = ?,`contact_settings_phone_value` = ?,`contact_settings_link_label` = ?,`contact_settings_link_value` = ?,`contact_settings_text_label` = ?,`contact_settings_text_value` = ?,`type` = ?,`active` = ?,`averageWaitTime` = ?,`sysId` = ?,`queueAmbChannel` = ?,`avatar` = ?,`name` = ?,`display` = ?,`contactMenu` = ?,`status` = ?,`email_label` = ?,`email_value` = ?,`phone_label` = ?,`phone_value` = ?,`link_label` = ?,`link_value` = ?,`text_label` = ?,`text_value` = ?,`agent_bubble_bg_color` = ?,`agent_bubble_font_color` = ?,`bg_color` = ?,`bot_bubble_bg_color` = ?,`bot_bubble_font_color` = ?,`bubble_bg_color` = ?,`bubble_font_color` = ?,`button_bg_color` = ?,`category_bg_color` = ?,`category_font_color` = ?,`disabled_link_color` = ?,`header_bg_color` = ?,`header_font_color` = ?,`header_label` = ?,`input_bg_color` = ?,`link_color` = ?,`load_animation_color` = ?,`menu_icon_color` = ?,`menu_title` = ?,`msg_delay` = ?,`notification_bg_color` = ?,`notification_txt_color` = ?,`requestor_client_version` = ?,`seperator_color` = ?,`system_message_color` = ?,`timestamp_color` = ?,`type_presence_delay` = ?,`va_logo` = ?,`va_profile` = ?,`uiType` = ?,`uiMetadata` = ? WHERE `singleton` = ?";
      }

      // Binds indexes 1 to 80 exactly as the insertion adapter does, then the singleton again at
      // 81. Most columns take text, so a shifted index would not fail; it would silently write
      // values into neighbouring columns. Both bind bodies must therefore change together.
      @Override
      protected void bind(SupportSQLiteStatement stmt, StartSessionInformation value) {
        if (value.getGuestSessionIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuestSessionIdentifier());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getConsumerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConsumerId());
        }
        if (value.getConsumerAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConsumerAccountId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConversationId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannelId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTaskId());
        }
        // Same Boolean encoding as the insert: the nullable flag is boxed to 1, 0 or null before
        // binding.
        final Integer _tmp;
        if (value.getLiveAgentOnlyMode() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLiveAgentOnlyMode() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // The enum name is written only after the null check, because
        // __InitialConversationState_enumToString cannot accept null.
        if (value.getConversationState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __InitialConversationState_enumToString(value.getConversationState()));
        }
        // Index 10 sets the singleton column to the entity's own value, which is also the WHERE
        // value at 81. The matched row therefore keeps its key.
        stmt.bindLong(10, value.getSingleton());
        if (value.getCsrfToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCsrfToken());
        }
        if (value.getLastReadMessageId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastReadMessageId());
        }
        // As in the insert, modelType has no null branch, and a null value throws before the
        // UPDATE runs.
        stmt.bindLong(13, value.getSyncReadStatusFrequency());
        stmt.bindString(14, __ModelType_enumToString(value.getModelType()));
        stmt.bindLong(15, value.getSnapScanTimeout());
        if (value.getAuxiliaryChannelId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAuxiliaryChannelId());
        }
        final Integer _tmp_1;
        if (value.getArchivedChatEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getArchivedChatEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        // Settings must be non-null here as well. A null value throws, and update's transaction
        // ends without being marked successful.
        final SessionSettings _tmpSettings = value.getSettings();
        final Integer _tmp_2;
        if (_tmpSettings.getVoiceEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmpSettings.getVoiceEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        if (_tmpSettings.getTextDirection() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpSettings.getTextDirection());
        }
        final Integer _tmp_3;
        if (_tmpSettings.getLiveAgentEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmpSettings.getLiveAgentEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
        // The session-settings profile again takes columns 21 and 22, with NULL for both when it
        // is absent.
        final VirtualAgentProfile _tmpVirtualAgentProfile = _tmpSettings.getVirtualAgentProfile();
        if (_tmpVirtualAgentProfile != null) {
          if (_tmpVirtualAgentProfile.getAvatar() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpVirtualAgentProfile.getAvatar());
          }
          if (_tmpVirtualAgentProfile.getName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpVirtualAgentProfile.getName());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // Session contact settings again take columns 23 to 31, with the same per-pair nulling as
        // the insert.
        final ContactSettings _tmpContactSettings = _tmpSettings.getContactSettings();
        if (_tmpContactSettings != null) {
          final Integer _tmp_4;
          if (_tmpContactSettings.getStatus() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpContactSettings.getStatus() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp_4);
          }
          final ContactSettingsField _tmpEmail = _tmpContactSettings.getEmail();
          if (_tmpEmail != null) {
            if (_tmpEmail.getLabel() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpEmail.getLabel());
            }
            if (_tmpEmail.getValue() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpEmail.getValue());
            }
          } else {
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
          final ContactSettingsField _tmpPhone = _tmpContactSettings.getPhone();
          if (_tmpPhone != null) {
            if (_tmpPhone.getLabel() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpPhone.getLabel());
            }
            if (_tmpPhone.getValue() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpPhone.getValue());
            }
          } else {
            stmt.bindNull(26);
            stmt.bindNull(27);
          }
          final ContactSettingsField _tmpLink = _tmpContactSettings.getLink();
          if (_tmpLink != null) {
            if (_tmpLink.getLabel() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpLink.getLabel());
            }
            if (_tmpLink.getValue() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpLink.getValue());
            }
          } else {
            stmt.bindNull(28);
            stmt.bindNull(29);
          }
          final ContactSettingsField _tmpText = _tmpContactSettings.getText();
          if (_tmpText != null) {
            if (_tmpText.getLabel() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpText.getLabel());
            }
            if (_tmpText.getValue() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpText.getValue());
            }
          } else {
            stmt.bindNull(30);
            stmt.bindNull(31);
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // The support queue again takes columns 32 to 36. An update with a null queue clears those
        // columns in the stored row rather than leaving them unchanged.
        final SupportQueue _tmpSupportQueue = value.getSupportQueue();
        if (_tmpSupportQueue != null) {
          if (_tmpSupportQueue.getType() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpSupportQueue.getType());
          }
          final Integer _tmp_5;
          if (_tmpSupportQueue.getActive() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpSupportQueue.getActive() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmp_5);
          }
          if (_tmpSupportQueue.getAverageWaitTime() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpSupportQueue.getAverageWaitTime());
          }
          if (_tmpSupportQueue.getSysId() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpSupportQueue.getSysId());
          }
          if (_tmpSupportQueue.getQueueAmbChannel() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpSupportQueue.getQueueAmbChannel());
          }
        } else {
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // Branding again spans 37 to 78. Passing a null container blanks all 42 columns of the
        // existing row, so update replaces the whole branding rather than merging it.
        final BrandingSettingsContainer _tmpBrandingSettings = value.getBrandingSettings();
        if (_tmpBrandingSettings != null) {
          final VirtualAgentProfile _tmpVirtualAgentProfile_1 = _tmpBrandingSettings.getVirtualAgentProfile();
          if (_tmpVirtualAgentProfile_1 != null) {
            if (_tmpVirtualAgentProfile_1.getAvatar() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpVirtualAgentProfile_1.getAvatar());
            }
            if (_tmpVirtualAgentProfile_1.getName() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpVirtualAgentProfile_1.getName());
            }
          } else {
            stmt.bindNull(37);
            stmt.bindNull(38);
          }
          final ContactMenuSettings _tmpContactMenuSettings = _tmpBrandingSettings.getContactMenuSettings();
          if (_tmpContactMenuSettings != null) {
            final Integer _tmp_6;
            if (_tmpContactMenuSettings.getDisplay() == null) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _tmpContactMenuSettings.getDisplay() ? 1 : 0;
            }
            if (_tmp_6 == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindLong(39, _tmp_6);
            }
            final String _tmp_7;
            _tmp_7 = __converters.convertContactMenuSettingsItemListToString(_tmpContactMenuSettings.getContactMenu());
            if (_tmp_7 == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmp_7);
            }
          } else {
            stmt.bindNull(39);
            stmt.bindNull(40);
          }
          final ContactSettings _tmpContactSettings_1 = _tmpBrandingSettings.getContactSettings();
          if (_tmpContactSettings_1 != null) {
            final Integer _tmp_8;
            if (_tmpContactSettings_1.getStatus() == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _tmpContactSettings_1.getStatus() ? 1 : 0;
            }
            if (_tmp_8 == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindLong(41, _tmp_8);
            }
            final ContactSettingsField _tmpEmail_1 = _tmpContactSettings_1.getEmail();
            if (_tmpEmail_1 != null) {
              if (_tmpEmail_1.getLabel() == null) {
                stmt.bindNull(42);
              } else {
                stmt.bindString(42, _tmpEmail_1.getLabel());
              }
              if (_tmpEmail_1.getValue() == null) {
                stmt.bindNull(43);
              } else {
                stmt.bindString(43, _tmpEmail_1.getValue());
              }
            } else {
              stmt.bindNull(42);
              stmt.bindNull(43);
            }
            final ContactSettingsField _tmpPhone_1 = _tmpContactSettings_1.getPhone();
            if (_tmpPhone_1 != null) {
              if (_tmpPhone_1.getLabel() == null) {
                stmt.bindNull(44);
              } else {
                stmt.bindString(44, _tmpPhone_1.getLabel());
              }
              if (_tmpPhone_1.getValue() == null) {
                stmt.bindNull(45);
              } else {
                stmt.bindString(45, _tmpPhone_1.getValue());
              }
            } else {
              stmt.bindNull(44);
              stmt.bindNull(45);
            }
            final ContactSettingsField _tmpLink_1 = _tmpContactSettings_1.getLink();
            if (_tmpLink_1 != null) {
              if (_tmpLink_1.getLabel() == null) {
                stmt.bindNull(46);
              } else {
                stmt.bindString(46, _tmpLink_1.getLabel());
              }
              if (_tmpLink_1.getValue() == null) {
                stmt.bindNull(47);
              } else {
                stmt.bindString(47, _tmpLink_1.getValue());
              }
            } else {
              stmt.bindNull(46);
              stmt.bindNull(47);
            }
            final ContactSettingsField _tmpText_1 = _tmpContactSettings_1.getText();
            if (_tmpText_1 != null) {
              if (_tmpText_1.getLabel() == null) {
                stmt.bindNull(48);
              } else {
                stmt.bindString(48, _tmpText_1.getLabel());
              }
              if (_tmpText_1.getValue() == null) {
                stmt.bindNull(49);
              } else {
                stmt.bindString(49, _tmpText_1.getValue());
              }
            } else {
              stmt.bindNull(48);
              stmt.bindNull(49);
            }
          } else {
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
          }
          // Branding properties 50 to 78 must stay in the same getter order as in the insert so
          // that both statements write the same column for each getter.
          final BrandingProperties _tmpBrandingProperties = _tmpBrandingSettings.getBrandingProperties();
          if (_tmpBrandingProperties != null) {
            if (_tmpBrandingProperties.getAgent_bubble_bg_color() == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindString(50, _tmpBrandingProperties.getAgent_bubble_bg_color());
            }
            if (_tmpBrandingProperties.getAgent_bubble_font_color() == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _tmpBrandingProperties.getAgent_bubble_font_color());
            }
            if (_tmpBrandingProperties.getBg_color() == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindString(52, _tmpBrandingProperties.getBg_color());
            }
            if (_tmpBrandingProperties.getBot_bubble_bg_color() == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindString(53, _tmpBrandingProperties.getBot_bubble_bg_color());
            }
            if (_tmpBrandingProperties.getBot_bubble_font_color() == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindString(54, _tmpBrandingProperties.getBot_bubble_font_color());
            }
            if (_tmpBrandingProperties.getBubble_bg_color() == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindString(55, _tmpBrandingProperties.getBubble_bg_color());
            }
            if (_tmpBrandingProperties.getBubble_font_color() == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindString(56, _tmpBrandingProperties.getBubble_font_color());
            }
            if (_tmpBrandingProperties.getButton_bg_color() == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindString(57, _tmpBrandingProperties.getButton_bg_color());
            }
            if (_tmpBrandingProperties.getCategory_bg_color() == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindString(58, _tmpBrandingProperties.getCategory_bg_color());
            }
            if (_tmpBrandingProperties.getCategory_font_color() == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _tmpBrandingProperties.getCategory_font_color());
            }
            if (_tmpBrandingProperties.getDisabled_link_color() == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmpBrandingProperties.getDisabled_link_color());
            }
            if (_tmpBrandingProperties.getHeader_bg_color() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindString(61, _tmpBrandingProperties.getHeader_bg_color());
            }
            if (_tmpBrandingProperties.getHeader_font_color() == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _tmpBrandingProperties.getHeader_font_color());
            }
            if (_tmpBrandingProperties.getHeader_label() == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _tmpBrandingProperties.getHeader_label());
            }
            if (_tmpBrandingProperties.getInput_bg_color() == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindString(64, _tmpBrandingProperties.getInput_bg_color());
            }
            if (_tmpBrandingProperties.getLink_color() == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindString(65, _tmpBrandingProperties.getLink_color());
            }
            if (_tmpBrandingProperties.getLoad_animation_color() == null) {
              stmt.bindNull(66);
            } else {
              stmt.bindString(66, _tmpBrandingProperties.getLoad_animation_color());
            }
            if (_tmpBrandingProperties.getMenu_icon_color() == null) {
              stmt.bindNull(67);
            } else {
              stmt.bindString(67, _tmpBrandingProperties.getMenu_icon_color());
            }
            if (_tmpBrandingProperties.getMenu_title() == null) {
              stmt.bindNull(68);
            } else {
              stmt.bindString(68, _tmpBrandingProperties.getMenu_title());
            }
            if (_tmpBrandingProperties.getMsg_delay() == null) {
              stmt.bindNull(69);
            } else {
              stmt.bindString(69, _tmpBrandingProperties.getMsg_delay());
            }
            if (_tmpBrandingProperties.getNotification_bg_color() == null) {
              stmt.bindNull(70);
            } else {
              stmt.bindString(70, _tmpBrandingProperties.getNotification_bg_color());
            }
            if (_tmpBrandingProperties.getNotification_txt_color() == null) {
              stmt.bindNull(71);
            } else {
              stmt.bindString(71, _tmpBrandingProperties.getNotification_txt_color());
            }
            if (_tmpBrandingProperties.getRequestor_client_version() == null) {
              stmt.bindNull(72);
            } else {
              stmt.bindString(72, _tmpBrandingProperties.getRequestor_client_version());
            }
            if (_tmpBrandingProperties.getSeperator_color() == null) {
              stmt.bindNull(73);
            } else {
              stmt.bindString(73, _tmpBrandingProperties.getSeperator_color());
            }
            if (_tmpBrandingProperties.getSystem_message_color() == null) {
              stmt.bindNull(74);
            } else {
              stmt.bindString(74, _tmpBrandingProperties.getSystem_message_color());
            }
            if (_tmpBrandingProperties.getTimestamp_color() == null) {
              stmt.bindNull(75);
            } else {
              stmt.bindString(75, _tmpBrandingProperties.getTimestamp_color());
            }
            if (_tmpBrandingProperties.getType_presence_delay() == null) {
              stmt.bindNull(76);
            } else {
              stmt.bindString(76, _tmpBrandingProperties.getType_presence_delay());
            }
            if (_tmpBrandingProperties.getVa_logo() == null) {
              stmt.bindNull(77);
            } else {
              stmt.bindString(77, _tmpBrandingProperties.getVa_logo());
            }
            if (_tmpBrandingProperties.getVa_profile() == null) {
              stmt.bindNull(78);
            } else {
              stmt.bindString(78, _tmpBrandingProperties.getVa_profile());
            }
          } else {
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
            stmt.bindNull(54);
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
            stmt.bindNull(68);
            stmt.bindNull(69);
            stmt.bindNull(70);
            stmt.bindNull(71);
            stmt.bindNull(72);
            stmt.bindNull(73);
            stmt.bindNull(74);
            stmt.bindNull(75);
            stmt.bindNull(76);
            stmt.bindNull(77);
            stmt.bindNull(78);
          }
        } else {
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
        }
        // The contextual action control again fills 79 and 80, so nothing is left unbound before
        // the key.
        final ContextualActionControl _tmpContextualActionControl = value.getContextualActionControl();
        if (_tmpContextualActionControl != null) {
          if (_tmpContextualActionControl.getUiType() == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindString(79, _tmpContextualActionControl.getUiType());
          }
          final String _tmp_9;
          _tmp_9 = __converters.convertUiMetadataToString(_tmpContextualActionControl.getUiMetadata());
          if (_tmp_9 == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _tmp_9);
          }
        } else {
          stmt.bindNull(79);
          stmt.bindNull(80);
        }
        // The key for the WHERE clause. The SET value at 10 comes from the same getter, so the row
        // keeps its singleton.
        stmt.bindLong(81, value.getSingleton());
      }
    };
    // DELETE without a WHERE clause removes every row. The statement has no parameters, so the
    // same compiled statement serves every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StartSessionInformation";
        return _query;
      }
    };
  }

  // Runs the single-entity insert in its own transaction. setTransactionSuccessful is reached only
  // if the insert returns, and endTransaction in finally then commits; otherwise it rolls back.
  @Override
  public void insert(final StartSessionInformation start) {
    // Room guard that throws if this blocking call is made from inside a suspending transaction,
    // before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartSessionInformation.insert(start);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All array elements are written inside one transaction, so a failure on any element also rolls
  // back the elements before it. An empty array opens and commits a transaction that writes
  // nothing.
  @Override
  public void insert(final StartSessionInformation... start) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartSessionInformation.insert(start);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose singleton equals start's singleton, inside a transaction. The number of
  // rows removed is not returned to the caller.
  @Override
  public void delete(final StartSessionInformation start) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStartSessionInformation.handle(start);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the UPDATE once per element and adds up the affected row counts, which
  // this method discards. An element whose singleton matches no stored row changes nothing and
  // raises no error.
  @Override
  public void update(final StartSessionInformation... start) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStartSessionInformation.handleMultiple(start);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the array insert but for a List: one transaction covers all entries. If two entries
  // clash on a key, the later one wins, because each statement replaces the conflicting row.
  @Override
  public void insertList(final List<StartSessionInformation> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartSessionInformation.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released in the outer finally, so it
  // returns to the shared pool even when the delete or the commit throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, which is discarded. An empty table simply removes
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Synchronous read of the first row. It returns null when the table is empty; otherwise it
  // returns a StartSessionInformation rebuilt from all 80 columns, with each nested object present
  // or null according to its columns.
  @Override
  public StartSessionInformation get() {
    // LIMIT 1 returns at most one row. With several rows stored, the result is whichever row
    // SQLite returns first, because no ORDER BY is given.
    final String _sql = "SELECT * FROM StartSessionInformation LIMIT 1";
    // Takes a pooled query holder with zero arguments. It goes back to the pool through release in
    // the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and the null cancellation signal means the
    // query cannot be cancelled. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException for a missing name, so a table lacking any of these
      // columns fails here instead of returning a partly filled object.
      final int _cursorIndexOfGuestSessionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "guestSessionIdentifier");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
      final int _cursorIndexOfConsumerAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerAccountId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfLiveAgentOnlyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentOnlyMode");
      final int _cursorIndexOfConversationState = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationState");
      final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
      final int _cursorIndexOfCsrfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "csrfToken");
      final int _cursorIndexOfLastReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageId");
      final int _cursorIndexOfSyncReadStatusFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReadStatusFrequency");
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfSnapScanTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "snapScanTimeout");
      final int _cursorIndexOfAuxiliaryChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "auxiliaryChannelId");
      final int _cursorIndexOfArchivedChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedChatEnabled");
      final int _cursorIndexOfVoiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceEnabled");
      final int _cursorIndexOfTextDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "textDirection");
      final int _cursorIndexOfLiveAgentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentEnabled");
      // The session-settings profile and contact columns carry session_settings_ and
      // contact_settings_ prefixes. The branding copies looked up further down (avatar, name,
      // status, email_label and so on) have no prefix, and the _1 to _7 suffixes on the index
      // variables record which copy each index belongs to.
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "session_settings_avatar");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_settings_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_status");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_label");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_value");
      final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_label");
      final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_value");
      final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_link_label");
      final int _cursorIndexOfValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_link_value");
      final int _cursorIndexOfLabel_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_text_label");
      final int _cursorIndexOfValue_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_text_value");
      // The five support-queue columns have plain names such as type and active. They are only
      // grouped back into a SupportQueue by the null check further down.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAverageWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "averageWaitTime");
      final int _cursorIndexOfSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "sysId");
      final int _cursorIndexOfQueueAmbChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "queueAmbChannel");
      final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
      final int _cursorIndexOfContactMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "contactMenu");
      final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLabel_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_label");
      final int _cursorIndexOfValue_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_value");
      final int _cursorIndexOfLabel_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_label");
      final int _cursorIndexOfValue_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_value");
      final int _cursorIndexOfLabel_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "link_label");
      final int _cursorIndexOfValue_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "link_value");
      final int _cursorIndexOfLabel_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_label");
      final int _cursorIndexOfValue_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      // The 29 branding property indexes use names that match the underscore getters of
      // BrandingProperties. Their order here matches the constructor call that rebuilds the
      // object.
      final int _cursorIndexOfAgentBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_bubble_bg_color");
      final int _cursorIndexOfAgentBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_bubble_font_color");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
      final int _cursorIndexOfBotBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_bubble_bg_color");
      final int _cursorIndexOfBotBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_bubble_font_color");
      final int _cursorIndexOfBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_bg_color");
      final int _cursorIndexOfBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_font_color");
      final int _cursorIndexOfButtonBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "button_bg_color");
      final int _cursorIndexOfCategoryBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_bg_color");
      final int _cursorIndexOfCategoryFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_font_color");
      final int _cursorIndexOfDisabledLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled_link_color");
      final int _cursorIndexOfHeaderBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "header_bg_color");
      final int _cursorIndexOfHeaderFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "header_font_color");
      final int _cursorIndexOfHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "header_label");
      final int _cursorIndexOfInputBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "input_bg_color");
      final int _cursorIndexOfLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "link_color");
      final int _cursorIndexOfLoadAnimationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "load_animation_color");
      final int _cursorIndexOfMenuIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_icon_color");
      final int _cursorIndexOfMenuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_title");
      final int _cursorIndexOfMsgDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_delay");
      final int _cursorIndexOfNotificationBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_bg_color");
      final int _cursorIndexOfNotificationTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_txt_color");
      final int _cursorIndexOfRequestorClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "requestor_client_version");
      final int _cursorIndexOfSeperatorColor = CursorUtil.getColumnIndexOrThrow(_cursor, "seperator_color");
      final int _cursorIndexOfSystemMessageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "system_message_color");
      final int _cursorIndexOfTimestampColor = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_color");
      final int _cursorIndexOfTypePresenceDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "type_presence_delay");
      final int _cursorIndexOfVaLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "va_logo");
      final int _cursorIndexOfVaProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "va_profile");
      // The last two columns feed ContextualActionControl.
      final int _cursorIndexOfUiType = CursorUtil.getColumnIndexOrThrow(_cursor, "uiType");
      final int _cursorIndexOfUiMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "uiMetadata");
      final StartSessionInformation _result;
      // moveToFirst is false on an empty result, and that is the only path to the null return
      // below.
      if(_cursor.moveToFirst()) {
        // Each nullable text column is checked with isNull before getString, so a NULL cell
        // becomes a null field.
        final String _tmpGuestSessionIdentifier;
        if (_cursor.isNull(_cursorIndexOfGuestSessionIdentifier)) {
          _tmpGuestSessionIdentifier = null;
        } else {
          _tmpGuestSessionIdentifier = _cursor.getString(_cursorIndexOfGuestSessionIdentifier);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpConsumerId;
        if (_cursor.isNull(_cursorIndexOfConsumerId)) {
          _tmpConsumerId = null;
        } else {
          _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
        }
        final String _tmpConsumerAccountId;
        if (_cursor.isNull(_cursorIndexOfConsumerAccountId)) {
          _tmpConsumerAccountId = null;
        } else {
          _tmpConsumerAccountId = _cursor.getString(_cursorIndexOfConsumerAccountId);
        }
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        // Boolean columns are decoded through an Integer: NULL stays null, and any non-zero value,
        // not just 1, becomes true. For example, a stored 0 gives false, 1 gives true, and 2 would
        // also give true.
        final Boolean _tmpLiveAgentOnlyMode;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLiveAgentOnlyMode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLiveAgentOnlyMode);
        }
        if (_tmp == null) {
          _tmpLiveAgentOnlyMode = null;
        } else {
          _tmpLiveAgentOnlyMode = _tmp != 0;
        }
        final InitialConversationState _tmpConversationState;
        if (_cursor.isNull(_cursorIndexOfConversationState)) {
          _tmpConversationState = null;
        } else {
          // Text in conversationState that is not one of the four constant names makes
          // __InitialConversationState_stringToEnum throw IllegalArgumentException. The cursor and
          // the statement are still released by the finally block.
          _tmpConversationState = __InitialConversationState_stringToEnum(_cursor.getString(_cursorIndexOfConversationState));
        }
        final int _tmpSingleton;
        // singleton is read without a NULL check because it maps to a primitive int.
        _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
        final String _tmpCsrfToken;
        if (_cursor.isNull(_cursorIndexOfCsrfToken)) {
          _tmpCsrfToken = null;
        } else {
          _tmpCsrfToken = _cursor.getString(_cursorIndexOfCsrfToken);
        }
        final String _tmpLastReadMessageId;
        if (_cursor.isNull(_cursorIndexOfLastReadMessageId)) {
          _tmpLastReadMessageId = null;
        } else {
          _tmpLastReadMessageId = _cursor.getString(_cursorIndexOfLastReadMessageId);
        }
        final long _tmpSyncReadStatusFrequency;
        // Both long columns are read without NULL checks because they map to primitives. The value
        // written by bindLong comes back exactly.
        _tmpSyncReadStatusFrequency = _cursor.getLong(_cursorIndexOfSyncReadStatusFrequency);
        final ModelType _tmpModelType;
        // modelType is passed straight to the string switch without a NULL check. The column has
        // to hold NLU, LLM or UNKNOWN: a NULL cell yields a null string, which throws
        // NullPointerException in the switch, and any other text throws IllegalArgumentException.
        _tmpModelType = __ModelType_stringToEnum(_cursor.getString(_cursorIndexOfModelType));
        final long _tmpSnapScanTimeout;
        _tmpSnapScanTimeout = _cursor.getLong(_cursorIndexOfSnapScanTimeout);
        final String _tmpAuxiliaryChannelId;
        if (_cursor.isNull(_cursorIndexOfAuxiliaryChannelId)) {
          _tmpAuxiliaryChannelId = null;
        } else {
          _tmpAuxiliaryChannelId = _cursor.getString(_cursorIndexOfAuxiliaryChannelId);
        }
        final Boolean _tmpArchivedChatEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfArchivedChatEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfArchivedChatEnabled);
        }
        if (_tmp_1 == null) {
          _tmpArchivedChatEnabled = null;
        } else {
          _tmpArchivedChatEnabled = _tmp_1 != 0;
        }
        final Boolean _tmpVoiceEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVoiceEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfVoiceEnabled);
        }
        if (_tmp_2 == null) {
          _tmpVoiceEnabled = null;
        } else {
          _tmpVoiceEnabled = _tmp_2 != 0;
        }
        final String _tmpTextDirection;
        if (_cursor.isNull(_cursorIndexOfTextDirection)) {
          _tmpTextDirection = null;
        } else {
          _tmpTextDirection = _cursor.getString(_cursorIndexOfTextDirection);
        }
        final Boolean _tmpLiveAgentEnabled;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLiveAgentEnabled)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfLiveAgentEnabled);
        }
        if (_tmp_3 == null) {
          _tmpLiveAgentEnabled = null;
        } else {
          _tmpLiveAgentEnabled = _tmp_3 != 0;
        }
        // An embedded object is rebuilt only if at least one of its columns is non-NULL. For
        // example, avatar NULL and name set gives a VirtualAgentProfile with a null avatar, while
        // both NULL gives no profile at all.
        final VirtualAgentProfile _tmpVirtualAgentProfile;
        if (_cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfName)) {
          _tmpVirtualAgentProfile = null;
        } else {
          final String _tmpAvatar;
          if (_cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpVirtualAgentProfile = new VirtualAgentProfile(_tmpAvatar,_tmpName);
        }
        final ContactSettings _tmpContactSettings;
        // ContactSettings is null only when all nine of its columns are NULL. A stored status on
        // its own is enough to build it, and its four fields are then each left null.
        if (_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfValue_3)) {
          _tmpContactSettings = null;
        } else {
          final Boolean _tmpStatus;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfStatus);
          }
          if (_tmp_4 == null) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _tmp_4 != 0;
          }
          final ContactSettingsField _tmpEmail;
          // Each ContactSettingsField applies the same rule to its own label and value pair,
          // independently of the other three fields.
          if (_cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfValue)) {
            _tmpEmail = null;
          } else {
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _tmpEmail = new ContactSettingsField(_tmpLabel,_tmpValue);
          }
          final ContactSettingsField _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfValue_1)) {
            _tmpPhone = null;
          } else {
            final String _tmpLabel_1;
            if (_cursor.isNull(_cursorIndexOfLabel_1)) {
              _tmpLabel_1 = null;
            } else {
              _tmpLabel_1 = _cursor.getString(_cursorIndexOfLabel_1);
            }
            final String _tmpValue_1;
            if (_cursor.isNull(_cursorIndexOfValue_1)) {
              _tmpValue_1 = null;
            } else {
              _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
            }
            _tmpPhone = new ContactSettingsField(_tmpLabel_1,_tmpValue_1);
          }
          final ContactSettingsField _tmpLink;
          if (_cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfValue_2)) {
            _tmpLink = null;
          } else {
            final String _tmpLabel_2;
            if (_cursor.isNull(_cursorIndexOfLabel_2)) {
              _tmpLabel_2 = null;
            } else {
              _tmpLabel_2 = _cursor.getString(_cursorIndexOfLabel_2);
            }
            final String _tmpValue_2;
            if (_cursor.isNull(_cursorIndexOfValue_2)) {
              _tmpValue_2 = null;
            } else {
              _tmpValue_2 = _cursor.getString(_cursorIndexOfValue_2);
            }
            _tmpLink = new ContactSettingsField(_tmpLabel_2,_tmpValue_2);
          }
          final ContactSettingsField _tmpText;
          if (_cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfValue_3)) {
            _tmpText = null;
          } else {
            final String _tmpLabel_3;
            if (_cursor.isNull(_cursorIndexOfLabel_3)) {
              _tmpLabel_3 = null;
            } else {
              _tmpLabel_3 = _cursor.getString(_cursorIndexOfLabel_3);
            }
            final String _tmpValue_3;
            if (_cursor.isNull(_cursorIndexOfValue_3)) {
              _tmpValue_3 = null;
            } else {
              _tmpValue_3 = _cursor.getString(_cursorIndexOfValue_3);
            }
            _tmpText = new ContactSettingsField(_tmpLabel_3,_tmpValue_3);
          }
          // The constructor takes status first and then email, phone, link and text, the same
          // order as the columns.
          _tmpContactSettings = new ContactSettings(_tmpStatus,_tmpEmail,_tmpPhone,_tmpLink,_tmpText);
        }
        // Unlike the other embedded objects, SessionSettings is always constructed, even when all
        // of its columns are NULL, so getSettings() on a loaded record is never null. That matches
        // the write side, which uses settings without a check. Its constructor puts profile and
        // contact settings first, ahead of the three scalar columns read earlier.
        final SessionSettings _tmpSettings = new SessionSettings(_tmpVirtualAgentProfile,_tmpContactSettings,_tmpVoiceEnabled,_tmpTextDirection,_tmpLiveAgentEnabled);
        final SupportQueue _tmpSupportQueue;
        // A SupportQueue is rebuilt when at least one of its five columns is non-NULL. A queue
        // written as null therefore comes back as null.
        if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfAverageWaitTime) && _cursor.isNull(_cursorIndexOfSysId) && _cursor.isNull(_cursorIndexOfQueueAmbChannel)) {
          _tmpSupportQueue = null;
        } else {
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final Boolean _tmpActive;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
          }
          if (_tmp_5 == null) {
            _tmpActive = null;
          } else {
            _tmpActive = _tmp_5 != 0;
          }
          final String _tmpAverageWaitTime;
          if (_cursor.isNull(_cursorIndexOfAverageWaitTime)) {
            _tmpAverageWaitTime = null;
          } else {
            _tmpAverageWaitTime = _cursor.getString(_cursorIndexOfAverageWaitTime);
          }
          final String _tmpSysId;
          if (_cursor.isNull(_cursorIndexOfSysId)) {
            _tmpSysId = null;
          } else {
            _tmpSysId = _cursor.getString(_cursorIndexOfSysId);
          }
          final String _tmpQueueAmbChannel;
          if (_cursor.isNull(_cursorIndexOfQueueAmbChannel)) {
            _tmpQueueAmbChannel = null;
          } else {
            _tmpQueueAmbChannel = _cursor.getString(_cursorIndexOfQueueAmbChannel);
          }
          _tmpSupportQueue = new SupportQueue(_tmpType,_tmpActive,_tmpAverageWaitTime,_tmpSysId,_tmpQueueAmbChannel);
        }
        final BrandingSettingsContainer _tmpBrandingSettings;
        // The branding container is null only when all 42 of its columns are NULL. If any one is
        // set, the container is built and each of its four parts is rebuilt or left null by its
        // own, narrower check. For example, a row whose only branding value is display = 0 gives a
        // container with a contact menu showing display false and null profile, contact settings
        // and properties.
        if (_cursor.isNull(_cursorIndexOfAvatar_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfContactMenu) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfValue_4) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfValue_5) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfValue_6) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfValue_7) && _cursor.isNull(_cursorIndexOfAgentBubbleBgColor) && _cursor.isNull(_cursorIndexOfAgentBubbleFontColor) && _cursor.isNull(_cursorIndexOfBgColor) && _cursor.isNull(_cursorIndexOfBotBubbleBgColor) && _cursor.isNull(_cursorIndexOfBotBubbleFontColor) && _cursor.isNull(_cursorIndexOfBubbleBgColor) && _cursor.isNull(_cursorIndexOfBubbleFontColor) && _cursor.isNull(_cursorIndexOfButtonBgColor) && _cursor.isNull(_cursorIndexOfCategoryBgColor) && _cursor.isNull(_cursorIndexOfCategoryFontColor) && _cursor.isNull(_cursorIndexOfDisabledLinkColor) && _cursor.isNull(_cursorIndexOfHeaderBgColor) && _cursor.isNull(_cursorIndexOfHeaderFontColor) && _cursor.isNull(_cursorIndexOfHeaderLabel) && _cursor.isNull(_cursorIndexOfInputBgColor) && _cursor.isNull(_cursorIndexOfLinkColor) && _cursor.isNull(_cursorIndexOfLoadAnimationColor) && _cursor.isNull(_cursorIndexOfMenuIconColor) && _cursor.isNull(_cursorIndexOfMenuTitle) && _cursor.isNull(_cursorIndexOfMsgDelay) && _cursor.isNull(_cursorIndexOfNotificationBgColor) && _cursor.isNull(_cursorIndexOfNotificationTxtColor) && _cursor.isNull(_cursorIndexOfRequestorClientVersion) && _cursor.isNull(_cursorIndexOfSeperatorColor) && _cursor.isNull(_cursorIndexOfSystemMessageColor) && _cursor.isNull(_cursorIndexOfTimestampColor) && _cursor.isNull(_cursorIndexOfTypePresenceDelay) && _cursor.isNull(_cursorIndexOfVaLogo) && _cursor.isNull(_cursorIndexOfVaProfile)) {
          _tmpBrandingSettings = null;
        } else {
          final VirtualAgentProfile _tmpVirtualAgentProfile_1;
          if (_cursor.isNull(_cursorIndexOfAvatar_1) && _cursor.isNull(_cursorIndexOfName_1)) {
            _tmpVirtualAgentProfile_1 = null;
          } else {
            final String _tmpAvatar_1;
            if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
              _tmpAvatar_1 = null;
            } else {
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
            }
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            }
            _tmpVirtualAgentProfile_1 = new VirtualAgentProfile(_tmpAvatar_1,_tmpName_1);
          }
          final ContactMenuSettings _tmpContactMenuSettings;
          // ContactMenuSettings is built when either the display flag or the serialized menu is
          // present.
          if (_cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfContactMenu)) {
            _tmpContactMenuSettings = null;
          } else {
            final Boolean _tmpDisplay;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDisplay);
            }
            if (_tmp_6 == null) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _tmp_6 != 0;
            }
            final List<ContactMenuSettingsItem> _tmpContactMenu;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfContactMenu)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfContactMenu);
            }
            // The converter receives null when the contactMenu column is NULL but display is set.
            // What list it returns in that case is decided by Converters.
            _tmpContactMenu = __converters.convertStringToContactMenuSettingsItemList(_tmp_7);
            _tmpContactMenuSettings = new ContactMenuSettings(_tmpDisplay,_tmpContactMenu);
          }
          final ContactSettings _tmpContactSettings_1;
          // The branding contact settings use the same nine-column rule as the session copy,
          // applied to the unprefixed status and _label/_value columns.
          if (_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfValue_4) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfValue_5) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfValue_6) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfValue_7)) {
            _tmpContactSettings_1 = null;
          } else {
            final Boolean _tmpStatus_1;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus_1)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfStatus_1);
            }
            if (_tmp_8 == null) {
              _tmpStatus_1 = null;
            } else {
              _tmpStatus_1 = _tmp_8 != 0;
            }
            final ContactSettingsField _tmpEmail_1;
            if (_cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfValue_4)) {
              _tmpEmail_1 = null;
            } else {
              final String _tmpLabel_4;
              if (_cursor.isNull(_cursorIndexOfLabel_4)) {
                _tmpLabel_4 = null;
              } else {
                _tmpLabel_4 = _cursor.getString(_cursorIndexOfLabel_4);
              }
              final String _tmpValue_4;
              if (_cursor.isNull(_cursorIndexOfValue_4)) {
                _tmpValue_4 = null;
              } else {
                _tmpValue_4 = _cursor.getString(_cursorIndexOfValue_4);
              }
              _tmpEmail_1 = new ContactSettingsField(_tmpLabel_4,_tmpValue_4);
            }
            final ContactSettingsField _tmpPhone_1;
            if (_cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfValue_5)) {
              _tmpPhone_1 = null;
            } else {
              final String _tmpLabel_5;
              if (_cursor.isNull(_cursorIndexOfLabel_5)) {
                _tmpLabel_5 = null;
              } else {
                _tmpLabel_5 = _cursor.getString(_cursorIndexOfLabel_5);
              }
              final String _tmpValue_5;
              if (_cursor.isNull(_cursorIndexOfValue_5)) {
                _tmpValue_5 = null;
              } else {
                _tmpValue_5 = _cursor.getString(_cursorIndexOfValue_5);
              }
              _tmpPhone_1 = new ContactSettingsField(_tmpLabel_5,_tmpValue_5);
            }
            final ContactSettingsField _tmpLink_1;
            if (_cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfValue_6)) {
              _tmpLink_1 = null;
            } else {
              final String _tmpLabel_6;
              if (_cursor.isNull(_cursorIndexOfLabel_6)) {
                _tmpLabel_6 = null;
              } else {
                _tmpLabel_6 = _cursor.getString(_cursorIndexOfLabel_6);
              }
              final String _tmpValue_6;
              if (_cursor.isNull(_cursorIndexOfValue_6)) {
                _tmpValue_6 = null;
              } else {
                _tmpValue_6 = _cursor.getString(_cursorIndexOfValue_6);
              }
              _tmpLink_1 = new ContactSettingsField(_tmpLabel_6,_tmpValue_6);
            }
            final ContactSettingsField _tmpText_1;
            if (_cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfValue_7)) {
              _tmpText_1 = null;
            } else {
              final String _tmpLabel_7;
              if (_cursor.isNull(_cursorIndexOfLabel_7)) {
                _tmpLabel_7 = null;
              } else {
                _tmpLabel_7 = _cursor.getString(_cursorIndexOfLabel_7);
              }
              final String _tmpValue_7;
              if (_cursor.isNull(_cursorIndexOfValue_7)) {
                _tmpValue_7 = null;
              } else {
                _tmpValue_7 = _cursor.getString(_cursorIndexOfValue_7);
              }
              _tmpText_1 = new ContactSettingsField(_tmpLabel_7,_tmpValue_7);
            }
            _tmpContactSettings_1 = new ContactSettings(_tmpStatus_1,_tmpEmail_1,_tmpPhone_1,_tmpLink_1,_tmpText_1);
          }
          final BrandingProperties _tmpBrandingProperties;
          // A BrandingProperties is built when any one of its 29 columns is non-NULL. Every
          // property that is not stored is then passed as null.
          if (_cursor.isNull(_cursorIndexOfAgentBubbleBgColor) && _cursor.isNull(_cursorIndexOfAgentBubbleFontColor) && _cursor.isNull(_cursorIndexOfBgColor) && _cursor.isNull(_cursorIndexOfBotBubbleBgColor) && _cursor.isNull(_cursorIndexOfBotBubbleFontColor) && _cursor.isNull(_cursorIndexOfBubbleBgColor) && _cursor.isNull(_cursorIndexOfBubbleFontColor) && _cursor.isNull(_cursorIndexOfButtonBgColor) && _cursor.isNull(_cursorIndexOfCategoryBgColor) && _cursor.isNull(_cursorIndexOfCategoryFontColor) && _cursor.isNull(_cursorIndexOfDisabledLinkColor) && _cursor.isNull(_cursorIndexOfHeaderBgColor) && _cursor.isNull(_cursorIndexOfHeaderFontColor) && _cursor.isNull(_cursorIndexOfHeaderLabel) && _cursor.isNull(_cursorIndexOfInputBgColor) && _cursor.isNull(_cursorIndexOfLinkColor) && _cursor.isNull(_cursorIndexOfLoadAnimationColor) && _cursor.isNull(_cursorIndexOfMenuIconColor) && _cursor.isNull(_cursorIndexOfMenuTitle) && _cursor.isNull(_cursorIndexOfMsgDelay) && _cursor.isNull(_cursorIndexOfNotificationBgColor) && _cursor.isNull(_cursorIndexOfNotificationTxtColor) && _cursor.isNull(_cursorIndexOfRequestorClientVersion) && _cursor.isNull(_cursorIndexOfSeperatorColor) && _cursor.isNull(_cursorIndexOfSystemMessageColor) && _cursor.isNull(_cursorIndexOfTimestampColor) && _cursor.isNull(_cursorIndexOfTypePresenceDelay) && _cursor.isNull(_cursorIndexOfVaLogo) && _cursor.isNull(_cursorIndexOfVaProfile)) {
            _tmpBrandingProperties = null;
          } else {
            final String _tmpAgent_bubble_bg_color;
            if (_cursor.isNull(_cursorIndexOfAgentBubbleBgColor)) {
              _tmpAgent_bubble_bg_color = null;
            } else {
              _tmpAgent_bubble_bg_color = _cursor.getString(_cursorIndexOfAgentBubbleBgColor);
            }
            final String _tmpAgent_bubble_font_color;
            if (_cursor.isNull(_cursorIndexOfAgentBubbleFontColor)) {
              _tmpAgent_bubble_font_color = null;
            } else {
              _tmpAgent_bubble_font_color = _cursor.getString(_cursorIndexOfAgentBubbleFontColor);
            }
            final String _tmpBg_color;
            if (_cursor.isNull(_cursorIndexOfBgColor)) {
              _tmpBg_color = null;
            } else {
              _tmpBg_color = _cursor.getString(_cursorIndexOfBgColor);
            }
            final String _tmpBot_bubble_bg_color;
            if (_cursor.isNull(_cursorIndexOfBotBubbleBgColor)) {
              _tmpBot_bubble_bg_color = null;
            } else {
              _tmpBot_bubble_bg_color = _cursor.getString(_cursorIndexOfBotBubbleBgColor);
            }
            final String _tmpBot_bubble_font_color;
            if (_cursor.isNull(_cursorIndexOfBotBubbleFontColor)) {
              _tmpBot_bubble_font_color = null;
            } else {
              _tmpBot_bubble_font_color = _cursor.getString(_cursorIndexOfBotBubbleFontColor);
            }
            final String _tmpBubble_bg_color;
            if (_cursor.isNull(_cursorIndexOfBubbleBgColor)) {
              _tmpBubble_bg_color = null;
            } else {
              _tmpBubble_bg_color = _cursor.getString(_cursorIndexOfBubbleBgColor);
            }
            final String _tmpBubble_font_color;
            if (_cursor.isNull(_cursorIndexOfBubbleFontColor)) {
              _tmpBubble_font_color = null;
            } else {
              _tmpBubble_font_color = _cursor.getString(_cursorIndexOfBubbleFontColor);
            }
            final String _tmpButton_bg_color;
            if (_cursor.isNull(_cursorIndexOfButtonBgColor)) {
              _tmpButton_bg_color = null;
            } else {
              _tmpButton_bg_color = _cursor.getString(_cursorIndexOfButtonBgColor);
            }
            final String _tmpCategory_bg_color;
            if (_cursor.isNull(_cursorIndexOfCategoryBgColor)) {
              _tmpCategory_bg_color = null;
            } else {
              _tmpCategory_bg_color = _cursor.getString(_cursorIndexOfCategoryBgColor);
            }
            final String _tmpCategory_font_color;
            if (_cursor.isNull(_cursorIndexOfCategoryFontColor)) {
              _tmpCategory_font_color = null;
            } else {
              _tmpCategory_font_color = _cursor.getString(_cursorIndexOfCategoryFontColor);
            }
            final String _tmpDisabled_link_color;
            if (_cursor.isNull(_cursorIndexOfDisabledLinkColor)) {
              _tmpDisabled_link_color = null;
            } else {
              _tmpDisabled_link_color = _cursor.getString(_cursorIndexOfDisabledLinkColor);
            }
            final String _tmpHeader_bg_color;
            if (_cursor.isNull(_cursorIndexOfHeaderBgColor)) {
              _tmpHeader_bg_color = null;
            } else {
              _tmpHeader_bg_color = _cursor.getString(_cursorIndexOfHeaderBgColor);
            }
            final String _tmpHeader_font_color;
            if (_cursor.isNull(_cursorIndexOfHeaderFontColor)) {
              _tmpHeader_font_color = null;
            } else {
              _tmpHeader_font_color = _cursor.getString(_cursorIndexOfHeaderFontColor);
            }
            final String _tmpHeader_label;
            if (_cursor.isNull(_cursorIndexOfHeaderLabel)) {
              _tmpHeader_label = null;
            } else {
              _tmpHeader_label = _cursor.getString(_cursorIndexOfHeaderLabel);
            }
            final String _tmpInput_bg_color;
            if (_cursor.isNull(_cursorIndexOfInputBgColor)) {
              _tmpInput_bg_color = null;
            } else {
              _tmpInput_bg_color = _cursor.getString(_cursorIndexOfInputBgColor);
            }
            final String _tmpLink_color;
            if (_cursor.isNull(_cursorIndexOfLinkColor)) {
              _tmpLink_color = null;
            } else {
              _tmpLink_color = _cursor.getString(_cursorIndexOfLinkColor);
            }
            final String _tmpLoad_animation_color;
            if (_cursor.isNull(_cursorIndexOfLoadAnimationColor)) {
              _tmpLoad_animation_color = null;
            } else {
              _tmpLoad_animation_color = _cursor.getString(_cursorIndexOfLoadAnimationColor);
            }
            final String _tmpMenu_icon_color;
            if (_cursor.isNull(_cursorIndexOfMenuIconColor)) {
              _tmpMenu_icon_color = null;
            } else {
              _tmpMenu_icon_color = _cursor.getString(_cursorIndexOfMenuIconColor);
            }
            final String _tmpMenu_title;
            if (_cursor.isNull(_cursorIndexOfMenuTitle)) {
              _tmpMenu_title = null;
            } else {
              _tmpMenu_title = _cursor.getString(_cursorIndexOfMenuTitle);
            }
            final String _tmpMsg_delay;
            if (_cursor.isNull(_cursorIndexOfMsgDelay)) {
              _tmpMsg_delay = null;
            } else {
              _tmpMsg_delay = _cursor.getString(_cursorIndexOfMsgDelay);
            }
            final String _tmpNotification_bg_color;
            if (_cursor.isNull(_cursorIndexOfNotificationBgColor)) {
              _tmpNotification_bg_color = null;
            } else {
              _tmpNotification_bg_color = _cursor.getString(_cursorIndexOfNotificationBgColor);
            }
            final String _tmpNotification_txt_color;
            if (_cursor.isNull(_cursorIndexOfNotificationTxtColor)) {
              _tmpNotification_txt_color = null;
            } else {
              _tmpNotification_txt_color = _cursor.getString(_cursorIndexOfNotificationTxtColor);
            }
            final String _tmpRequestor_client_version;
            if (_cursor.isNull(_cursorIndexOfRequestorClientVersion)) {
              _tmpRequestor_client_version = null;
            } else {
              _tmpRequestor_client_version = _cursor.getString(_cursorIndexOfRequestorClientVersion);
            }
            final String _tmpSeperator_color;
            if (_cursor.isNull(_cursorIndexOfSeperatorColor)) {
              _tmpSeperator_color = null;
            } else {
              _tmpSeperator_color = _cursor.getString(_cursorIndexOfSeperatorColor);
            }
            final String _tmpSystem_message_color;
            if (_cursor.isNull(_cursorIndexOfSystemMessageColor)) {
              _tmpSystem_message_color = null;
            } else {
              _tmpSystem_message_color = _cursor.getString(_cursorIndexOfSystemMessageColor);
            }
            final String _tmpTimestamp_color;
            if (_cursor.isNull(_cursorIndexOfTimestampColor)) {
              _tmpTimestamp_color = null;
            } else {
              _tmpTimestamp_color = _cursor.getString(_cursorIndexOfTimestampColor);
            }
            final String _tmpType_presence_delay;
            if (_cursor.isNull(_cursorIndexOfTypePresenceDelay)) {
              _tmpType_presence_delay = null;
            } else {
              _tmpType_presence_delay = _cursor.getString(_cursorIndexOfTypePresenceDelay);
            }
            final String _tmpVa_logo;
            if (_cursor.isNull(_cursorIndexOfVaLogo)) {
              _tmpVa_logo = null;
            } else {
              _tmpVa_logo = _cursor.getString(_cursorIndexOfVaLogo);
            }
            final String _tmpVa_profile;
            if (_cursor.isNull(_cursorIndexOfVaProfile)) {
              _tmpVa_profile = null;
            } else {
              _tmpVa_profile = _cursor.getString(_cursorIndexOfVaProfile);
            }
            // Arguments are passed in the same order as columns 50 to 78. Reordering the
            // BrandingProperties constructor means changing this call and the matching one in
            // getFlowable.
            _tmpBrandingProperties = new BrandingProperties(_tmpAgent_bubble_bg_color,_tmpAgent_bubble_font_color,_tmpBg_color,_tmpBot_bubble_bg_color,_tmpBot_bubble_font_color,_tmpBubble_bg_color,_tmpBubble_font_color,_tmpButton_bg_color,_tmpCategory_bg_color,_tmpCategory_font_color,_tmpDisabled_link_color,_tmpHeader_bg_color,_tmpHeader_font_color,_tmpHeader_label,_tmpInput_bg_color,_tmpLink_color,_tmpLoad_animation_color,_tmpMenu_icon_color,_tmpMenu_title,_tmpMsg_delay,_tmpNotification_bg_color,_tmpNotification_txt_color,_tmpRequestor_client_version,_tmpSeperator_color,_tmpSystem_message_color,_tmpTimestamp_color,_tmpType_presence_delay,_tmpVa_logo,_tmpVa_profile);
          }
          // The container's constructor order is profile, contact menu, contact settings,
          // properties, and any of these may be null.
          _tmpBrandingSettings = new BrandingSettingsContainer(_tmpVirtualAgentProfile_1,_tmpContactMenuSettings,_tmpContactSettings_1,_tmpBrandingProperties);
        }
        final ContextualActionControl _tmpContextualActionControl;
        // ContextualActionControl is built when either uiType or uiMetadata is stored. The
        // metadata text goes through Converters, which also receives null when only uiType is set.
        if (_cursor.isNull(_cursorIndexOfUiType) && _cursor.isNull(_cursorIndexOfUiMetadata)) {
          _tmpContextualActionControl = null;
        } else {
          final String _tmpUiType;
          if (_cursor.isNull(_cursorIndexOfUiType)) {
            _tmpUiType = null;
          } else {
            _tmpUiType = _cursor.getString(_cursorIndexOfUiType);
          }
          final UiMetadata _tmpUiMetadata;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfUiMetadata)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfUiMetadata);
          }
          _tmpUiMetadata = __converters.convertStringToUiMetadata(_tmp_9);
          _tmpContextualActionControl = new ContextualActionControl(_tmpUiType,_tmpUiMetadata);
        }
        // The entity constructor takes its 21 arguments in a different order from the columns:
        // settings, supportQueue, liveAgentOnlyMode, brandingSettings and contextualActionControl
        // come right after taskId, ahead of conversationState and the singleton.
        _result = new StartSessionInformation(_tmpGuestSessionIdentifier,_tmpSessionId,_tmpConsumerId,_tmpConsumerAccountId,_tmpConversationId,_tmpChannelId,_tmpTaskId,_tmpSettings,_tmpSupportQueue,_tmpLiveAgentOnlyMode,_tmpBrandingSettings,_tmpContextualActionControl,_tmpConversationState,_tmpSingleton,_tmpCsrfToken,_tmpLastReadMessageId,_tmpSyncReadStatusFrequency,_tmpModelType,_tmpSnapScanTimeout,_tmpAuxiliaryChannelId,_tmpArchivedChatEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees both resources even when a column
      // lookup or an enum conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a stream that reads the first row when subscribed and again each time Room reports a
  // change to the StartSessionInformation table. Each emission is a freshly built object, decoded
  // the same way as in get.
  @Override
  public Flowable<StartSessionInformation> getFlowable() {
    final String _sql = "SELECT * FROM StartSessionInformation LIMIT 1";
    // The query holder is acquired once for the life of the returned Flowable, not once per
    // emission. It is released only in the callable's finalize, when the callable is
    // garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each read outside a transaction. The table-name array is what Room's invalidation
    // tracker watches, so any committed write to this table, including those made by this class's
    // own methods, triggers another read.
    return RxRoom.createFlowable(__db, false, new String[]{"StartSessionInformation"}, new Callable<StartSessionInformation>() {
      @Override
      public StartSessionInformation call() throws Exception {
        // A new cursor is opened on each call and closed in finally after that read, while the
        // shared statement stays acquired.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved again on every call, so a missing column makes each
          // emission attempt fail with IllegalArgumentException.
          final int _cursorIndexOfGuestSessionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "guestSessionIdentifier");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
          final int _cursorIndexOfConsumerAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfLiveAgentOnlyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentOnlyMode");
          final int _cursorIndexOfConversationState = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationState");
          final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
          final int _cursorIndexOfCsrfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "csrfToken");
          final int _cursorIndexOfLastReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageId");
          final int _cursorIndexOfSyncReadStatusFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReadStatusFrequency");
          final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
          final int _cursorIndexOfSnapScanTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "snapScanTimeout");
          final int _cursorIndexOfAuxiliaryChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "auxiliaryChannelId");
          final int _cursorIndexOfArchivedChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedChatEnabled");
          final int _cursorIndexOfVoiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceEnabled");
          final int _cursorIndexOfTextDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "textDirection");
          final int _cursorIndexOfLiveAgentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentEnabled");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "session_settings_avatar");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_settings_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_status");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_label");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_value");
          final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_label");
          final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_value");
          final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_link_label");
          final int _cursorIndexOfValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_link_value");
          final int _cursorIndexOfLabel_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_text_label");
          final int _cursorIndexOfValue_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_text_value");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfAverageWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "averageWaitTime");
          final int _cursorIndexOfSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "sysId");
          final int _cursorIndexOfQueueAmbChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "queueAmbChannel");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfContactMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "contactMenu");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLabel_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_label");
          final int _cursorIndexOfValue_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_value");
          final int _cursorIndexOfLabel_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_label");
          final int _cursorIndexOfValue_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_value");
          final int _cursorIndexOfLabel_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "link_label");
          final int _cursorIndexOfValue_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "link_value");
          final int _cursorIndexOfLabel_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_label");
          final int _cursorIndexOfValue_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
          final int _cursorIndexOfAgentBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_bubble_bg_color");
          final int _cursorIndexOfAgentBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_bubble_font_color");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
          final int _cursorIndexOfBotBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_bubble_bg_color");
          final int _cursorIndexOfBotBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_bubble_font_color");
          final int _cursorIndexOfBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_bg_color");
          final int _cursorIndexOfBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_font_color");
          final int _cursorIndexOfButtonBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "button_bg_color");
          final int _cursorIndexOfCategoryBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_bg_color");
          final int _cursorIndexOfCategoryFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_font_color");
          final int _cursorIndexOfDisabledLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled_link_color");
          final int _cursorIndexOfHeaderBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "header_bg_color");
          final int _cursorIndexOfHeaderFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "header_font_color");
          final int _cursorIndexOfHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "header_label");
          final int _cursorIndexOfInputBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "input_bg_color");
          final int _cursorIndexOfLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "link_color");
          final int _cursorIndexOfLoadAnimationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "load_animation_color");
          final int _cursorIndexOfMenuIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_icon_color");
          final int _cursorIndexOfMenuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_title");
          final int _cursorIndexOfMsgDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_delay");
          final int _cursorIndexOfNotificationBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_bg_color");
          final int _cursorIndexOfNotificationTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_txt_color");
          final int _cursorIndexOfRequestorClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "requestor_client_version");
          final int _cursorIndexOfSeperatorColor = CursorUtil.getColumnIndexOrThrow(_cursor, "seperator_color");
          final int _cursorIndexOfSystemMessageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "system_message_color");
          final int _cursorIndexOfTimestampColor = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_color");
          final int _cursorIndexOfTypePresenceDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "type_presence_delay");
          final int _cursorIndexOfVaLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "va_logo");
          final int _cursorIndexOfVaProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "va_profile");
          final int _cursorIndexOfUiType = CursorUtil.getColumnIndexOrThrow(_cursor, "uiType");
          final int _cursorIndexOfUiMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "uiMetadata");
          final StartSessionInformation _result;
          // An empty table yields null here. RxRoom wraps the callable in a Maybe, so that change
          // produces no item instead of failing the stream.
          if(_cursor.moveToFirst()) {
            final String _tmpGuestSessionIdentifier;
            if (_cursor.isNull(_cursorIndexOfGuestSessionIdentifier)) {
              _tmpGuestSessionIdentifier = null;
            } else {
              _tmpGuestSessionIdentifier = _cursor.getString(_cursorIndexOfGuestSessionIdentifier);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpConsumerId;
            if (_cursor.isNull(_cursorIndexOfConsumerId)) {
              _tmpConsumerId = null;
            } else {
              _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            }
            final String _tmpConsumerAccountId;
            if (_cursor.isNull(_cursorIndexOfConsumerAccountId)) {
              _tmpConsumerAccountId = null;
            } else {
              _tmpConsumerAccountId = _cursor.getString(_cursorIndexOfConsumerAccountId);
            }
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final Boolean _tmpLiveAgentOnlyMode;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLiveAgentOnlyMode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLiveAgentOnlyMode);
            }
            if (_tmp == null) {
              _tmpLiveAgentOnlyMode = null;
            } else {
              _tmpLiveAgentOnlyMode = _tmp != 0;
            }
            final InitialConversationState _tmpConversationState;
            if (_cursor.isNull(_cursorIndexOfConversationState)) {
              _tmpConversationState = null;
            } else {
              _tmpConversationState = __InitialConversationState_stringToEnum(_cursor.getString(_cursorIndexOfConversationState));
            }
            final int _tmpSingleton;
            // As in get, singleton is read as a primitive int with no NULL check.
            _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
            final String _tmpCsrfToken;
            if (_cursor.isNull(_cursorIndexOfCsrfToken)) {
              _tmpCsrfToken = null;
            } else {
              _tmpCsrfToken = _cursor.getString(_cursorIndexOfCsrfToken);
            }
            final String _tmpLastReadMessageId;
            if (_cursor.isNull(_cursorIndexOfLastReadMessageId)) {
              _tmpLastReadMessageId = null;
            } else {
              _tmpLastReadMessageId = _cursor.getString(_cursorIndexOfLastReadMessageId);
            }
            final long _tmpSyncReadStatusFrequency;
            _tmpSyncReadStatusFrequency = _cursor.getLong(_cursorIndexOfSyncReadStatusFrequency);
            final ModelType _tmpModelType;
            // The same modelType rule holds here: NULL or unknown text throws, and the error
            // reaches the subscriber of the Flowable.
            _tmpModelType = __ModelType_stringToEnum(_cursor.getString(_cursorIndexOfModelType));
            final long _tmpSnapScanTimeout;
            _tmpSnapScanTimeout = _cursor.getLong(_cursorIndexOfSnapScanTimeout);
            final String _tmpAuxiliaryChannelId;
            if (_cursor.isNull(_cursorIndexOfAuxiliaryChannelId)) {
              _tmpAuxiliaryChannelId = null;
            } else {
              _tmpAuxiliaryChannelId = _cursor.getString(_cursorIndexOfAuxiliaryChannelId);
            }
            final Boolean _tmpArchivedChatEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfArchivedChatEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfArchivedChatEnabled);
            }
            if (_tmp_1 == null) {
              _tmpArchivedChatEnabled = null;
            } else {
              _tmpArchivedChatEnabled = _tmp_1 != 0;
            }
            final Boolean _tmpVoiceEnabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVoiceEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfVoiceEnabled);
            }
            if (_tmp_2 == null) {
              _tmpVoiceEnabled = null;
            } else {
              _tmpVoiceEnabled = _tmp_2 != 0;
            }
            final String _tmpTextDirection;
            if (_cursor.isNull(_cursorIndexOfTextDirection)) {
              _tmpTextDirection = null;
            } else {
              _tmpTextDirection = _cursor.getString(_cursorIndexOfTextDirection);
            }
            final Boolean _tmpLiveAgentEnabled;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLiveAgentEnabled)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLiveAgentEnabled);
            }
            if (_tmp_3 == null) {
              _tmpLiveAgentEnabled = null;
            } else {
              _tmpLiveAgentEnabled = _tmp_3 != 0;
            }
            final VirtualAgentProfile _tmpVirtualAgentProfile;
            // The agent profile is null when both of its columns are NULL, as in get.
            if (_cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfName)) {
              _tmpVirtualAgentProfile = null;
            } else {
              final String _tmpAvatar;
              if (_cursor.isNull(_cursorIndexOfAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpVirtualAgentProfile = new VirtualAgentProfile(_tmpAvatar,_tmpName);
            }
            final ContactSettings _tmpContactSettings;
            if (_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfValue_3)) {
              _tmpContactSettings = null;
            } else {
              final Boolean _tmpStatus;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfStatus);
              }
              if (_tmp_4 == null) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _tmp_4 != 0;
              }
              final ContactSettingsField _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfValue)) {
                _tmpEmail = null;
              } else {
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                  _tmpLabel = null;
                } else {
                  _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                  _tmpValue = null;
                } else {
                  _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                _tmpEmail = new ContactSettingsField(_tmpLabel,_tmpValue);
              }
              final ContactSettingsField _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfValue_1)) {
                _tmpPhone = null;
              } else {
                final String _tmpLabel_1;
                if (_cursor.isNull(_cursorIndexOfLabel_1)) {
                  _tmpLabel_1 = null;
                } else {
                  _tmpLabel_1 = _cursor.getString(_cursorIndexOfLabel_1);
                }
                final String _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfValue_1)) {
                  _tmpValue_1 = null;
                } else {
                  _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
                }
                _tmpPhone = new ContactSettingsField(_tmpLabel_1,_tmpValue_1);
              }
              final ContactSettingsField _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfValue_2)) {
                _tmpLink = null;
              } else {
                final String _tmpLabel_2;
                if (_cursor.isNull(_cursorIndexOfLabel_2)) {
                  _tmpLabel_2 = null;
                } else {
                  _tmpLabel_2 = _cursor.getString(_cursorIndexOfLabel_2);
                }
                final String _tmpValue_2;
                if (_cursor.isNull(_cursorIndexOfValue_2)) {
                  _tmpValue_2 = null;
                } else {
                  _tmpValue_2 = _cursor.getString(_cursorIndexOfValue_2);
                }
                _tmpLink = new ContactSettingsField(_tmpLabel_2,_tmpValue_2);
              }
              final ContactSettingsField _tmpText;
              if (_cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfValue_3)) {
                _tmpText = null;
              } else {
                final String _tmpLabel_3;
                if (_cursor.isNull(_cursorIndexOfLabel_3)) {
                  _tmpLabel_3 = null;
                } else {
                  _tmpLabel_3 = _cursor.getString(_cursorIndexOfLabel_3);
                }
                final String _tmpValue_3;
                if (_cursor.isNull(_cursorIndexOfValue_3)) {
                  _tmpValue_3 = null;
                } else {
                  _tmpValue_3 = _cursor.getString(_cursorIndexOfValue_3);
                }
                _tmpText = new ContactSettingsField(_tmpLabel_3,_tmpValue_3);
              }
              _tmpContactSettings = new ContactSettings(_tmpStatus,_tmpEmail,_tmpPhone,_tmpLink,_tmpText);
            }
            // SessionSettings is always built here too, so every emitted record has non-null
            // settings.
            final SessionSettings _tmpSettings = new SessionSettings(_tmpVirtualAgentProfile,_tmpContactSettings,_tmpVoiceEnabled,_tmpTextDirection,_tmpLiveAgentEnabled);
            final SupportQueue _tmpSupportQueue;
            if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfAverageWaitTime) && _cursor.isNull(_cursorIndexOfSysId) && _cursor.isNull(_cursorIndexOfQueueAmbChannel)) {
              _tmpSupportQueue = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final Boolean _tmpActive;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
              }
              if (_tmp_5 == null) {
                _tmpActive = null;
              } else {
                _tmpActive = _tmp_5 != 0;
              }
              final String _tmpAverageWaitTime;
              if (_cursor.isNull(_cursorIndexOfAverageWaitTime)) {
                _tmpAverageWaitTime = null;
              } else {
                _tmpAverageWaitTime = _cursor.getString(_cursorIndexOfAverageWaitTime);
              }
              final String _tmpSysId;
              if (_cursor.isNull(_cursorIndexOfSysId)) {
                _tmpSysId = null;
              } else {
                _tmpSysId = _cursor.getString(_cursorIndexOfSysId);
              }
              final String _tmpQueueAmbChannel;
              if (_cursor.isNull(_cursorIndexOfQueueAmbChannel)) {
                _tmpQueueAmbChannel = null;
              } else {
                _tmpQueueAmbChannel = _cursor.getString(_cursorIndexOfQueueAmbChannel);
              }
              _tmpSupportQueue = new SupportQueue(_tmpType,_tmpActive,_tmpAverageWaitTime,_tmpSysId,_tmpQueueAmbChannel);
            }
            final BrandingSettingsContainer _tmpBrandingSettings;
            // The 42-column emptiness check decides whether any branding is emitted, exactly as in
            // get.
            if (_cursor.isNull(_cursorIndexOfAvatar_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfContactMenu) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfValue_4) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfValue_5) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfValue_6) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfValue_7) && _cursor.isNull(_cursorIndexOfAgentBubbleBgColor) && _cursor.isNull(_cursorIndexOfAgentBubbleFontColor) && _cursor.isNull(_cursorIndexOfBgColor) && _cursor.isNull(_cursorIndexOfBotBubbleBgColor) && _cursor.isNull(_cursorIndexOfBotBubbleFontColor) && _cursor.isNull(_cursorIndexOfBubbleBgColor) && _cursor.isNull(_cursorIndexOfBubbleFontColor) && _cursor.isNull(_cursorIndexOfButtonBgColor) && _cursor.isNull(_cursorIndexOfCategoryBgColor) && _cursor.isNull(_cursorIndexOfCategoryFontColor) && _cursor.isNull(_cursorIndexOfDisabledLinkColor) && _cursor.isNull(_cursorIndexOfHeaderBgColor) && _cursor.isNull(_cursorIndexOfHeaderFontColor) && _cursor.isNull(_cursorIndexOfHeaderLabel) && _cursor.isNull(_cursorIndexOfInputBgColor) && _cursor.isNull(_cursorIndexOfLinkColor) && _cursor.isNull(_cursorIndexOfLoadAnimationColor) && _cursor.isNull(_cursorIndexOfMenuIconColor) && _cursor.isNull(_cursorIndexOfMenuTitle) && _cursor.isNull(_cursorIndexOfMsgDelay) && _cursor.isNull(_cursorIndexOfNotificationBgColor) && _cursor.isNull(_cursorIndexOfNotificationTxtColor) && _cursor.isNull(_cursorIndexOfRequestorClientVersion) && _cursor.isNull(_cursorIndexOfSeperatorColor) && _cursor.isNull(_cursorIndexOfSystemMessageColor) && _cursor.isNull(_cursorIndexOfTimestampColor) && _cursor.isNull(_cursorIndexOfTypePresenceDelay) && _cursor.isNull(_cursorIndexOfVaLogo) && _cursor.isNull(_cursorIndexOfVaProfile)) {
              _tmpBrandingSettings = null;
            } else {
              final VirtualAgentProfile _tmpVirtualAgentProfile_1;
              if (_cursor.isNull(_cursorIndexOfAvatar_1) && _cursor.isNull(_cursorIndexOfName_1)) {
                _tmpVirtualAgentProfile_1 = null;
              } else {
                final String _tmpAvatar_1;
                if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
                  _tmpAvatar_1 = null;
                } else {
                  _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                _tmpVirtualAgentProfile_1 = new VirtualAgentProfile(_tmpAvatar_1,_tmpName_1);
              }
              final ContactMenuSettings _tmpContactMenuSettings;
              if (_cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfContactMenu)) {
                _tmpContactMenuSettings = null;
              } else {
                final Boolean _tmpDisplay;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfDisplay)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfDisplay);
                }
                if (_tmp_6 == null) {
                  _tmpDisplay = null;
                } else {
                  _tmpDisplay = _tmp_6 != 0;
                }
                final List<ContactMenuSettingsItem> _tmpContactMenu;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfContactMenu)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfContactMenu);
                }
                // This converter call, like the UiMetadata one below, runs on every emission, so
                // each item holds newly parsed objects rather than ones shared with earlier items.
                _tmpContactMenu = __converters.convertStringToContactMenuSettingsItemList(_tmp_7);
                _tmpContactMenuSettings = new ContactMenuSettings(_tmpDisplay,_tmpContactMenu);
              }
              final ContactSettings _tmpContactSettings_1;
              if (_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfValue_4) && _cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfValue_5) && _cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfValue_6) && _cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfValue_7)) {
                _tmpContactSettings_1 = null;
              } else {
                final Boolean _tmpStatus_1;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfStatus_1)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getInt(_cursorIndexOfStatus_1);
                }
                if (_tmp_8 == null) {
                  _tmpStatus_1 = null;
                } else {
                  _tmpStatus_1 = _tmp_8 != 0;
                }
                final ContactSettingsField _tmpEmail_1;
                if (_cursor.isNull(_cursorIndexOfLabel_4) && _cursor.isNull(_cursorIndexOfValue_4)) {
                  _tmpEmail_1 = null;
                } else {
                  final String _tmpLabel_4;
                  if (_cursor.isNull(_cursorIndexOfLabel_4)) {
                    _tmpLabel_4 = null;
                  } else {
                    _tmpLabel_4 = _cursor.getString(_cursorIndexOfLabel_4);
                  }
                  final String _tmpValue_4;
                  if (_cursor.isNull(_cursorIndexOfValue_4)) {
                    _tmpValue_4 = null;
                  } else {
                    _tmpValue_4 = _cursor.getString(_cursorIndexOfValue_4);
                  }
                  _tmpEmail_1 = new ContactSettingsField(_tmpLabel_4,_tmpValue_4);
                }
                final ContactSettingsField _tmpPhone_1;
                if (_cursor.isNull(_cursorIndexOfLabel_5) && _cursor.isNull(_cursorIndexOfValue_5)) {
                  _tmpPhone_1 = null;
                } else {
                  final String _tmpLabel_5;
                  if (_cursor.isNull(_cursorIndexOfLabel_5)) {
                    _tmpLabel_5 = null;
                  } else {
                    _tmpLabel_5 = _cursor.getString(_cursorIndexOfLabel_5);
                  }
                  final String _tmpValue_5;
                  if (_cursor.isNull(_cursorIndexOfValue_5)) {
                    _tmpValue_5 = null;
                  } else {
                    _tmpValue_5 = _cursor.getString(_cursorIndexOfValue_5);
                  }
                  _tmpPhone_1 = new ContactSettingsField(_tmpLabel_5,_tmpValue_5);
                }
                final ContactSettingsField _tmpLink_1;
                if (_cursor.isNull(_cursorIndexOfLabel_6) && _cursor.isNull(_cursorIndexOfValue_6)) {
                  _tmpLink_1 = null;
                } else {
                  final String _tmpLabel_6;
                  if (_cursor.isNull(_cursorIndexOfLabel_6)) {
                    _tmpLabel_6 = null;
                  } else {
                    _tmpLabel_6 = _cursor.getString(_cursorIndexOfLabel_6);
                  }
                  final String _tmpValue_6;
                  if (_cursor.isNull(_cursorIndexOfValue_6)) {
                    _tmpValue_6 = null;
                  } else {
                    _tmpValue_6 = _cursor.getString(_cursorIndexOfValue_6);
                  }
                  _tmpLink_1 = new ContactSettingsField(_tmpLabel_6,_tmpValue_6);
                }
                final ContactSettingsField _tmpText_1;
                if (_cursor.isNull(_cursorIndexOfLabel_7) && _cursor.isNull(_cursorIndexOfValue_7)) {
                  _tmpText_1 = null;
                } else {
                  final String _tmpLabel_7;
                  if (_cursor.isNull(_cursorIndexOfLabel_7)) {
                    _tmpLabel_7 = null;
                  } else {
                    _tmpLabel_7 = _cursor.getString(_cursorIndexOfLabel_7);
                  }
                  final String _tmpValue_7;
                  if (_cursor.isNull(_cursorIndexOfValue_7)) {
                    _tmpValue_7 = null;
                  } else {
                    _tmpValue_7 = _cursor.getString(_cursorIndexOfValue_7);
                  }
                  _tmpText_1 = new ContactSettingsField(_tmpLabel_7,_tmpValue_7);
                }
                _tmpContactSettings_1 = new ContactSettings(_tmpStatus_1,_tmpEmail_1,_tmpPhone_1,_tmpLink_1,_tmpText_1);
              }
              final BrandingProperties _tmpBrandingProperties;
              if (_cursor.isNull(_cursorIndexOfAgentBubbleBgColor) && _cursor.isNull(_cursorIndexOfAgentBubbleFontColor) && _cursor.isNull(_cursorIndexOfBgColor) && _cursor.isNull(_cursorIndexOfBotBubbleBgColor) && _cursor.isNull(_cursorIndexOfBotBubbleFontColor) && _cursor.isNull(_cursorIndexOfBubbleBgColor) && _cursor.isNull(_cursorIndexOfBubbleFontColor) && _cursor.isNull(_cursorIndexOfButtonBgColor) && _cursor.isNull(_cursorIndexOfCategoryBgColor) && _cursor.isNull(_cursorIndexOfCategoryFontColor) && _cursor.isNull(_cursorIndexOfDisabledLinkColor) && _cursor.isNull(_cursorIndexOfHeaderBgColor) && _cursor.isNull(_cursorIndexOfHeaderFontColor) && _cursor.isNull(_cursorIndexOfHeaderLabel) && _cursor.isNull(_cursorIndexOfInputBgColor) && _cursor.isNull(_cursorIndexOfLinkColor) && _cursor.isNull(_cursorIndexOfLoadAnimationColor) && _cursor.isNull(_cursorIndexOfMenuIconColor) && _cursor.isNull(_cursorIndexOfMenuTitle) && _cursor.isNull(_cursorIndexOfMsgDelay) && _cursor.isNull(_cursorIndexOfNotificationBgColor) && _cursor.isNull(_cursorIndexOfNotificationTxtColor) && _cursor.isNull(_cursorIndexOfRequestorClientVersion) && _cursor.isNull(_cursorIndexOfSeperatorColor) && _cursor.isNull(_cursorIndexOfSystemMessageColor) && _cursor.isNull(_cursorIndexOfTimestampColor) && _cursor.isNull(_cursorIndexOfTypePresenceDelay) && _cursor.isNull(_cursorIndexOfVaLogo) && _cursor.isNull(_cursorIndexOfVaProfile)) {
                _tmpBrandingProperties = null;
              } else {
                final String _tmpAgent_bubble_bg_color;
                if (_cursor.isNull(_cursorIndexOfAgentBubbleBgColor)) {
                  _tmpAgent_bubble_bg_color = null;
                } else {
                  _tmpAgent_bubble_bg_color = _cursor.getString(_cursorIndexOfAgentBubbleBgColor);
                }
                final String _tmpAgent_bubble_font_color;
                if (_cursor.isNull(_cursorIndexOfAgentBubbleFontColor)) {
                  _tmpAgent_bubble_font_color = null;
                } else {
                  _tmpAgent_bubble_font_color = _cursor.getString(_cursorIndexOfAgentBubbleFontColor);
                }
                final String _tmpBg_color;
                if (_cursor.isNull(_cursorIndexOfBgColor)) {
                  _tmpBg_color = null;
                } else {
                  _tmpBg_color = _cursor.getString(_cursorIndexOfBgColor);
                }
                final String _tmpBot_bubble_bg_color;
                if (_cursor.isNull(_cursorIndexOfBotBubbleBgColor)) {
                  _tmpBot_bubble_bg_color = null;
                } else {
                  _tmpBot_bubble_bg_color = _cursor.getString(_cursorIndexOfBotBubbleBgColor);
                }
                final String _tmpBot_bubble_font_color;
                if (_cursor.isNull(_cursorIndexOfBotBubbleFontColor)) {
                  _tmpBot_bubble_font_color = null;
                } else {
                  _tmpBot_bubble_font_color = _cursor.getString(_cursorIndexOfBotBubbleFontColor);
                }
                final String _tmpBubble_bg_color;
                if (_cursor.isNull(_cursorIndexOfBubbleBgColor)) {
                  _tmpBubble_bg_color = null;
                } else {
                  _tmpBubble_bg_color = _cursor.getString(_cursorIndexOfBubbleBgColor);
                }
                final String _tmpBubble_font_color;
                if (_cursor.isNull(_cursorIndexOfBubbleFontColor)) {
                  _tmpBubble_font_color = null;
                } else {
                  _tmpBubble_font_color = _cursor.getString(_cursorIndexOfBubbleFontColor);
                }
                final String _tmpButton_bg_color;
                if (_cursor.isNull(_cursorIndexOfButtonBgColor)) {
                  _tmpButton_bg_color = null;
                } else {
                  _tmpButton_bg_color = _cursor.getString(_cursorIndexOfButtonBgColor);
                }
                final String _tmpCategory_bg_color;
                if (_cursor.isNull(_cursorIndexOfCategoryBgColor)) {
                  _tmpCategory_bg_color = null;
                } else {
                  _tmpCategory_bg_color = _cursor.getString(_cursorIndexOfCategoryBgColor);
                }
                final String _tmpCategory_font_color;
                if (_cursor.isNull(_cursorIndexOfCategoryFontColor)) {
                  _tmpCategory_font_color = null;
                } else {
                  _tmpCategory_font_color = _cursor.getString(_cursorIndexOfCategoryFontColor);
                }
                final String _tmpDisabled_link_color;
                if (_cursor.isNull(_cursorIndexOfDisabledLinkColor)) {
                  _tmpDisabled_link_color = null;
                } else {
                  _tmpDisabled_link_color = _cursor.getString(_cursorIndexOfDisabledLinkColor);
                }
                final String _tmpHeader_bg_color;
                if (_cursor.isNull(_cursorIndexOfHeaderBgColor)) {
                  _tmpHeader_bg_color = null;
                } else {
                  _tmpHeader_bg_color = _cursor.getString(_cursorIndexOfHeaderBgColor);
                }
                final String _tmpHeader_font_color;
                if (_cursor.isNull(_cursorIndexOfHeaderFontColor)) {
                  _tmpHeader_font_color = null;
                } else {
                  _tmpHeader_font_color = _cursor.getString(_cursorIndexOfHeaderFontColor);
                }
                final String _tmpHeader_label;
                if (_cursor.isNull(_cursorIndexOfHeaderLabel)) {
                  _tmpHeader_label = null;
                } else {
                  _tmpHeader_label = _cursor.getString(_cursorIndexOfHeaderLabel);
                }
                final String _tmpInput_bg_color;
                if (_cursor.isNull(_cursorIndexOfInputBgColor)) {
                  _tmpInput_bg_color = null;
                } else {
                  _tmpInput_bg_color = _cursor.getString(_cursorIndexOfInputBgColor);
                }
                final String _tmpLink_color;
                if (_cursor.isNull(_cursorIndexOfLinkColor)) {
                  _tmpLink_color = null;
                } else {
                  _tmpLink_color = _cursor.getString(_cursorIndexOfLinkColor);
                }
                final String _tmpLoad_animation_color;
                if (_cursor.isNull(_cursorIndexOfLoadAnimationColor)) {
                  _tmpLoad_animation_color = null;
                } else {
                  _tmpLoad_animation_color = _cursor.getString(_cursorIndexOfLoadAnimationColor);
                }
                final String _tmpMenu_icon_color;
                if (_cursor.isNull(_cursorIndexOfMenuIconColor)) {
                  _tmpMenu_icon_color = null;
                } else {
                  _tmpMenu_icon_color = _cursor.getString(_cursorIndexOfMenuIconColor);
                }
                final String _tmpMenu_title;
                if (_cursor.isNull(_cursorIndexOfMenuTitle)) {
                  _tmpMenu_title = null;
                } else {
                  _tmpMenu_title = _cursor.getString(_cursorIndexOfMenuTitle);
                }
                final String _tmpMsg_delay;
                if (_cursor.isNull(_cursorIndexOfMsgDelay)) {
                  _tmpMsg_delay = null;
                } else {
                  _tmpMsg_delay = _cursor.getString(_cursorIndexOfMsgDelay);
                }
                final String _tmpNotification_bg_color;
                if (_cursor.isNull(_cursorIndexOfNotificationBgColor)) {
                  _tmpNotification_bg_color = null;
                } else {
                  _tmpNotification_bg_color = _cursor.getString(_cursorIndexOfNotificationBgColor);
                }
                final String _tmpNotification_txt_color;
                if (_cursor.isNull(_cursorIndexOfNotificationTxtColor)) {
                  _tmpNotification_txt_color = null;
                } else {
                  _tmpNotification_txt_color = _cursor.getString(_cursorIndexOfNotificationTxtColor);
                }
                final String _tmpRequestor_client_version;
                if (_cursor.isNull(_cursorIndexOfRequestorClientVersion)) {
                  _tmpRequestor_client_version = null;
                } else {
                  _tmpRequestor_client_version = _cursor.getString(_cursorIndexOfRequestorClientVersion);
                }
                final String _tmpSeperator_color;
                if (_cursor.isNull(_cursorIndexOfSeperatorColor)) {
                  _tmpSeperator_color = null;
                } else {
                  _tmpSeperator_color = _cursor.getString(_cursorIndexOfSeperatorColor);
                }
                final String _tmpSystem_message_color;
                if (_cursor.isNull(_cursorIndexOfSystemMessageColor)) {
                  _tmpSystem_message_color = null;
                } else {
                  _tmpSystem_message_color = _cursor.getString(_cursorIndexOfSystemMessageColor);
                }
                final String _tmpTimestamp_color;
                if (_cursor.isNull(_cursorIndexOfTimestampColor)) {
                  _tmpTimestamp_color = null;
                } else {
                  _tmpTimestamp_color = _cursor.getString(_cursorIndexOfTimestampColor);
                }
                final String _tmpType_presence_delay;
                if (_cursor.isNull(_cursorIndexOfTypePresenceDelay)) {
                  _tmpType_presence_delay = null;
                } else {
                  _tmpType_presence_delay = _cursor.getString(_cursorIndexOfTypePresenceDelay);
                }
                final String _tmpVa_logo;
                if (_cursor.isNull(_cursorIndexOfVaLogo)) {
                  _tmpVa_logo = null;
                } else {
                  _tmpVa_logo = _cursor.getString(_cursorIndexOfVaLogo);
                }
                final String _tmpVa_profile;
                if (_cursor.isNull(_cursorIndexOfVaProfile)) {
                  _tmpVa_profile = null;
                } else {
                  _tmpVa_profile = _cursor.getString(_cursorIndexOfVaProfile);
                }
                _tmpBrandingProperties = new BrandingProperties(_tmpAgent_bubble_bg_color,_tmpAgent_bubble_font_color,_tmpBg_color,_tmpBot_bubble_bg_color,_tmpBot_bubble_font_color,_tmpBubble_bg_color,_tmpBubble_font_color,_tmpButton_bg_color,_tmpCategory_bg_color,_tmpCategory_font_color,_tmpDisabled_link_color,_tmpHeader_bg_color,_tmpHeader_font_color,_tmpHeader_label,_tmpInput_bg_color,_tmpLink_color,_tmpLoad_animation_color,_tmpMenu_icon_color,_tmpMenu_title,_tmpMsg_delay,_tmpNotification_bg_color,_tmpNotification_txt_color,_tmpRequestor_client_version,_tmpSeperator_color,_tmpSystem_message_color,_tmpTimestamp_color,_tmpType_presence_delay,_tmpVa_logo,_tmpVa_profile);
              }
              _tmpBrandingSettings = new BrandingSettingsContainer(_tmpVirtualAgentProfile_1,_tmpContactMenuSettings,_tmpContactSettings_1,_tmpBrandingProperties);
            }
            final ContextualActionControl _tmpContextualActionControl;
            if (_cursor.isNull(_cursorIndexOfUiType) && _cursor.isNull(_cursorIndexOfUiMetadata)) {
              _tmpContextualActionControl = null;
            } else {
              final String _tmpUiType;
              if (_cursor.isNull(_cursorIndexOfUiType)) {
                _tmpUiType = null;
              } else {
                _tmpUiType = _cursor.getString(_cursorIndexOfUiType);
              }
              final UiMetadata _tmpUiMetadata;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfUiMetadata)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfUiMetadata);
              }
              // The metadata column is parsed again for each emission, with null passed through to
              // Converters when only uiType is stored.
              _tmpUiMetadata = __converters.convertStringToUiMetadata(_tmp_9);
              _tmpContextualActionControl = new ContextualActionControl(_tmpUiType,_tmpUiMetadata);
            }
            // Same 21-argument order as in get. Both constructor calls must change together if
            // StartSessionInformation's constructor changes.
            _result = new StartSessionInformation(_tmpGuestSessionIdentifier,_tmpSessionId,_tmpConsumerId,_tmpConsumerAccountId,_tmpConversationId,_tmpChannelId,_tmpTaskId,_tmpSettings,_tmpSupportQueue,_tmpLiveAgentOnlyMode,_tmpBrandingSettings,_tmpContextualActionControl,_tmpConversationState,_tmpSingleton,_tmpCsrfToken,_tmpLastReadMessageId,_tmpSyncReadStatusFrequency,_tmpModelType,_tmpSnapScanTimeout,_tmpAuxiliaryChannelId,_tmpArchivedChatEnabled);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every read, while the query holder is kept for the next
          // one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query holder when the callable is garbage-collected. Until then it
        // stays out of the pool for as long as this Flowable's callable is reachable.
        _statement.release();
      }
    });
  }

  // Maps each InitialConversationState constant to its exact name. A null argument throws
  // NullPointerException from the switch, which is why both binders check getConversationState()
  // for null and bind NULL instead. The default branch runs only for a constant that is missing
  // from this switch.
  private String __InitialConversationState_enumToString(final InitialConversationState _value) {
    switch (_value) {
      case CONVERSATION_STARTED: return "CONVERSATION_STARTED";
      case LIVE_CHAT_IN_PROGRESS: return "LIVE_CHAT_IN_PROGRESS";
      case VA_CHAT_IN_PROGRESS: return "VA_CHAT_IN_PROGRESS";
      case CONVERSATION_COMPLETE: return "CONVERSATION_COMPLETE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the method above. Matching is exact and case-sensitive, so lower-case
  // conversation_started throws IllegalArgumentException. Both readers call it only after
  // confirming the column is not NULL.
  private InitialConversationState __InitialConversationState_stringToEnum(final String _value) {
    switch (_value) {
      case "CONVERSATION_STARTED": return InitialConversationState.CONVERSATION_STARTED;
      case "LIVE_CHAT_IN_PROGRESS": return InitialConversationState.LIVE_CHAT_IN_PROGRESS;
      case "VA_CHAT_IN_PROGRESS": return InitialConversationState.VA_CHAT_IN_PROGRESS;
      case "CONVERSATION_COMPLETE": return InitialConversationState.CONVERSATION_COMPLETE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // The same name mapping for ModelType. Unlike the conversation state, both binders call it
  // without a null check, so a null model type fails here.
  private String __ModelType_enumToString(final ModelType _value) {
    switch (_value) {
      case NLU: return "NLU";
      case LLM: return "LLM";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of __ModelType_enumToString, used for the modelType column. It is reached without a
  // NULL check, so a NULL cell makes the switch throw NullPointerException.
  private ModelType __ModelType_stringToEnum(final String _value) {
    switch (_value) {
      case "NLU": return ModelType.NLU;
      case "LLM": return ModelType.LLM;
      case "UNKNOWN": return ModelType.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reports that this DAO needs no converter instances supplied from outside. The one Converters
  // object it uses is created by the field initializer above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
