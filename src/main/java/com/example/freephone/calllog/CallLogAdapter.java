/*
 * Shows a mixed list in one RecyclerView: grouped call-log rows (CallLogEntry), contact rows
 * (SortModel) and an action row for a typed number (PhoneItem), each with its own view type and
 * ViewHolder. Callers fill the list through addItems or replaceItems, and each row is drawn
 * through the abstract BaseViewHolder.bind. Tapping a call or contact row notifies the optional
 * ItemClickListener and then dials through OnCallListener, and the more icon opens
 * FPPersonActivity. A long press on a call row can delete its grouped call-log records and drop
 * the row.
 */
package com.example.freephone.calllog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.example.freephone.activity.person.FPPersonActivity;
import com.example.freephone.address.SortModel;
import com.example.freephone.binding.CallLogItem2Binding;
import com.example.freephone.binding.CallLogItemBinding;
import com.example.freephone.binding.ItemT9Binding;
import com.example.freephone.contacts.ContactActions;
import com.example.freephone.dialog.ChoiceDialog;
import com.landario.common_dealer.callback.DialogCallBack;

import java.util.ArrayList;
import java.util.List;

public class CallLogAdapter extends RecyclerView.Adapter<CallLogAdapter.BaseViewHolder> {

    private static final int MISSED_CALL_COLOR = Color.parseColor("#E95143");

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; TYPE_UNKNOWN
     * covers any item class not listed there.
     */
    private final static int TYPE_UNKNOWN = 0x00000001;
    /**
     * 通话记录
     */
    private final static int TYPE_CALL_RECORD = 0x00000002;

    private final static int TYPE_CONTACT = 0x00000003;
    private final static int TYPE_NUMBER = 0x00000004;


    /**
     * 数据
     */
    private final List items = new ArrayList();
    /**
     * Receives the number and name to dial. It is invoked without a null check, so it must be set
     * before a call or contact row is tapped.
     */
    private OnCallListener callListener;

    /**
     * 上下文
     */
    private Context context;

    /**
     * The context inflates every row and is cast to Activity when opening details or showing the
     * delete dialog, so it must be an Activity.
     */
    public CallLogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 获取数据类型
     */
    @Override
    public int getItemViewType(int position) {
        // Checks CallLogEntry, then SortModel, then PhoneItem; for example, a PhoneItem at
        // position 0 yields TYPE_NUMBER and is drawn with the ItemT9 layout.
        if (items.get(position) instanceof CallLogEntry) {
            return TYPE_CALL_RECORD;
        } else if (items.get(position) instanceof SortModel) {
            return TYPE_CONTACT;
        } else if (items.get(position) instanceof PhoneItem) {
            return TYPE_NUMBER;
        } else
            return TYPE_UNKNOWN;
    }

    public void addItems(List list) {
        if (list != null) {
            // Appends at the end and reports only the new range: with 5 existing rows and 3 added,
            // positions 5 to 7 are inserted.
            items.addAll(list);
            notifyItemRangeInserted(items.size() - list.size(), list.size());
        }
    }

    public void removeItem(CallLogEntry e) {
        if (items != null && items.size() > 0) {
            // Removal goes by equals, which CallLogEntry does not override, so only the exact
            // instance held in the list matches. The full refresh runs even when nothing was
            // removed.
            items.remove(e);
        }
        notifyDataSetChanged();
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * 创建新的view
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CALL_RECORD) {
            return new CallLogViewHolder(CallLogItemBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == TYPE_CONTACT) {
            return new ContactViewHolder(CallLogItem2Binding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == TYPE_NUMBER) {

            return new NumberViewHolder(ItemT9Binding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            // Any other item class falls back to the call-log layout.
            return new CallLogViewHolder(CallLogItemBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    public void setCallListener(OnCallListener listener) {
        this.callListener = listener;
    }

    public void replaceItems(String number, List list) {
        // Drops all rows and shows the given list, leaving the adapter empty when the list is
        // null.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Implemented by the screen that places calls; the name may be null for call-log rows with no
     * cached name.
     */
    interface OnCallListener {
        void onCall(String number, String name);
    }

    /**
     * 传递点击后的监听事件
     **/
    public ItemClickListener clickListener;

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * ViewHolder定义
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(ViewBinding binding) {
            super(binding.getRoot());
        }

        /**
         * Receives the element at the bound position; a null element leaves the holder's views as
         * they were.
         */
        abstract void bind(Object item);
    }

    /**
     * Call-log row: a tap dials, the more icon opens details, and a long press offers to delete
     * the grouped records.
     */
    class CallLogViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private CallLogEntry entry;
        private CallLogItemBinding binding;

        public CallLogViewHolder(CallLogItemBinding binding) {
            super(binding);
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            binding.ivMore.setOnClickListener(this);
            binding.getRoot().setOnLongClickListener(this);
        }

        @Override
        void bind(Object item) {
            if (item == null) {
                return;
            }
            // Keeps the entry so the click handlers act on the row currently bound to this
            // recycled holder.
            this.entry = (CallLogEntry) item;
            String phoneSite = PhoneNumberHelper.getGeoDescription2(context, entry.number);
            String numberOrName = entry.name;
            // Without a cached name, the number becomes the title and the bottom line is cleared.
            // With a name, the name is the title and the number moves to the bottom line. The geo
            // description is shown either way and may be null.
            if (numberOrName == null) {
                numberOrName = entry.number;
                binding.tvNumberBottom.setText("");
                binding.tvSite.setText(phoneSite);
            } else {
                binding.tvNumberBottom.setText(entry.number);
                binding.tvSite.setText(phoneSite);
            }
            // Grouped calls show their count: a number with three calls that day reads "5551234
            // (3)".
            if (entry.count > 1) {
                numberOrName = numberOrName + " (" + entry.count + ")";
            }
            binding.tvNameNumber.setText(numberOrName);
            binding.tvDate.setText(entry.date);
            // Incoming and outgoing calls get the dark title colour and their own icon; missed
            // calls reuse the incoming icon with a red title.
            if (entry.type == CallLog.Calls.INCOMING_TYPE) {
                binding.ivCalltypeIcon.setImageResource(R.drawable.call_log_ic_in);
                binding.tvNameNumber.setTextColor(Color.parseColor("#333333"));
            } else if (entry.type == CallLog.Calls.OUTGOING_TYPE) {
                binding.ivCalltypeIcon.setImageResource(R.drawable.call_log_ic_out);
                binding.tvNameNumber.setTextColor(Color.parseColor("#333333"));
            } else if (entry.type == CallLog.Calls.MISSED_TYPE) {
                binding.ivCalltypeIcon.setImageResource(R.drawable.call_log_ic_in);
                binding.tvNameNumber.setTextColor(Color.parseColor("#fc3c35"));
            }
        }

        @Override
        public void onClick(View v) {
            if (v == binding.getRoot()) {
                if (clickListener != null) {
                    clickListener.onItemClick();
                }
                callListener.onCall(entry.number, entry.name);
            } else if (v == binding.ivMore) {
                //跳转到联系人详情
                if (entry != null) {
                    // The number is trimmed before the SortModel is built for the details screen.
                    FPPersonActivity.start((Activity) context, new SortModel(entry.name, entry.number.trim(), "", ""));
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The dialog is skipped when the hosting activity is finishing; the long press is
            // still consumed.
            if (!((Activity) context).isFinishing()) {
                ChoiceDialog dialog = new ChoiceDialog(context, Gravity.CENTER, new DialogCallBack() {
                    @Override
                    public void onClick(Object o) {
                        // Choice 1 deletes every raw call-log record grouped into this row. The
                        // row is removed only when at least one record was actually deleted.
                        int type = (int) o;
                        if (type == 1) {
                            if (entry.getRecords() != null) {
                                int deleted = ContactActions.deleteCallLogs(context, entry.getRecords());
                                if (deleted > 0) {
                                    removeItem(entry);
                                }
                            }

                        }

                    }

                    @Override
                    public void onDismiss(int position) {
                    }
                });
                dialog.show();
            }
            // Returning true consumes the long press, so the click handler does not also run.
            return true;
        }
    }

    class ContactViewHolder extends BaseViewHolder implements View.OnClickListener {
        private CallLogItem2Binding binding;
        private SortModel contact;

        public ContactViewHolder(CallLogItem2Binding binding) {
            super(binding);
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            binding.ivMore.setOnClickListener(this);
        }

        @Override
        void bind(Object item) {
            if (item == null) {
                return;
            }
            // The name text is set only when the contact has a name; the number line and the geo
            // description are set every time.
            this.contact = (SortModel) item;
            if (contact.name != null) {
                binding.tvNameNumber.setText(contact.nameSpannable);
            }
            String phoneSite = PhoneNumberHelper.getGeoDescription2(context,  contact.number);
            binding.tvNumberBottom.setText(contact.numberSpannable);
            binding.tvSite.setText(phoneSite);
        }

        @Override
        public void onClick(View v) {
            if (v == binding.getRoot()) {
                if (clickListener != null) {
                    clickListener.onItemClick();
                }
                callListener.onCall( contact.number, contact.name);
            } else if (v == binding.ivMore) {
                //跳转到联系人详情
                if (contact != null) {
                    // Unlike the call-log row, the number is passed here without trimming.
                    FPPersonActivity.start((Activity) context, new SortModel(contact.name, contact.number, "", ""));
                }
            }

        }
    }

    /**
     * Action row for a typed number: add it as a new contact, add it to a contact through
     * insert-or-edit, or write an SMS to it.
     */
    class NumberViewHolder extends BaseViewHolder implements View.OnClickListener {
        private ItemT9Binding binding;
        private PhoneItem phoneItem;

        public NumberViewHolder(ItemT9Binding binding) {
            super(binding);
            this.binding = binding;
            binding.conAddUser.setOnClickListener(this);
            binding.conReplaceUser.setOnClickListener(this);
            binding.conMessage.setOnClickListener(this);
        }

        @Override
        void bind(Object item) {
            if (item == null) {
                return;
            }
            // Only stores the item; this holder sets no view text, and the click handlers read
            // phoneItem.number.
            phoneItem = (PhoneItem) item;
        }

        @Override
        public void onClick(View v) {
            if (v == binding.conAddUser) {
                Uri uri_add = Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts");
                Intent intent_add = new Intent(Intent.ACTION_INSERT, uri_add);
                // Each setType call replaces the type and clears the data URI given to the Intent
                // constructor, so the intent goes out with only the raw_contact directory type and
                // no data.
                intent_add.setType("vnd.android.cursor.dir/person");
                intent_add.setType("vnd.android.cursor.dir/contact");
                intent_add.setType("vnd.android.cursor.dir/raw_contact");
                intent_add.putExtra(ContactsContract.Intents.Insert.PHONE, phoneItem.number);
                context.startActivity(intent_add);
            } else if (v == binding.conReplaceUser) {
                Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneItem.number);
                // The number is offered as a work phone. The editor opens only if some app
                // resolves the intent; otherwise the tap does nothing.
                intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            } else if (v == binding.conMessage) {
                // The smsto: URI carries the number as the recipient.
                Uri smsToUri = Uri.parse("smsto:" + phoneItem.number);
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                context.startActivity(sendIntent);
            }
        }
    }
}
