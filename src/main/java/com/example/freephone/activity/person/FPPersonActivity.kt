/*
 * Shows one contact or number and offers calls, SMS and contact edits on it. start passes a
 * SortModel, and initData resolves it to a system contact id ("-1" when there is none), a display
 * name and the numbers listed. A free call runs as a chain of presenter requests and view
 * callbacks, from startCall through showUserInfo and showFirstCall to showAccount, which opens the
 * call options. When the user has no own phone, the chain detours through the bind dialog, and a
 * successful bind restarts it with the saved called number. initData also loads the routes, and
 * showRouteList stores the chosen line in account data.
 */
package com.example.freephone.activity.person

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.freephone.activity.call.CallPhoneActivity
import com.example.freephone.address.SortModel
import com.example.freephone.binding.ActivityFPersonBinding
import com.example.freephone.binding.DialogChangeRouteBinding
import com.example.freephone.binding.DialogMySelfBinding
import com.example.freephone.binding.DialogNoMinuteBinding
import com.example.freephone.binding.DialogSelectEditBinding
import com.example.freephone.binding.FpPersonItemBinding
import com.example.freephone.calllog.PhoneNumberHelper
import com.example.freephone.contacts.ContactActions
import com.example.freephone.dialog.BindPhoneDialog
import com.example.freephone.dialog.CallOptionDialog
import com.example.freephone.dialog.ChoiceDialog
import com.example.freephone.dialog.DismissDialog
import com.example.freephone.dialog.MessageDialog
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.entity.AccountBean
import com.landario.common_dealer.entity.BindPhoneBean
import com.landario.common_dealer.entity.CallBean
import com.landario.common_dealer.entity.FirstCallBean
import com.landario.common_dealer.entity.RouteBean
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.SPUtils
import com.landario.common_dealer.utils.ToastUtil

/**
 * Contact detail: the contact's numbers, free call (the same flow as the dial pad), local call,
 * SMS, add, edit and delete.
 */
class FPPersonActivity : BaseKotlinActivity<PersonContract.PersonPresenter>(), PersonContract.PersonView {
    private lateinit var binding: ActivityFPersonBinding
    /**
     * contactId holds "-1" when the person is not a saved contact, and the edit, add and photo
     * choices in initData test against it.
     */
    private var contactId: String = "-1"
    /**
     * These are the numbers shown in the list. The top buttons act on the first one and do nothing
     * when the list is empty.
     */
    private var numbers: List<String> = ArrayList()
    /**
     * The bind dialog is kept while open so that the code-sent, bind-success and message callbacks
     * can reach it. It is null otherwise.
     */
    private var bindPhoneDialog: BindPhoneDialog? = null
    /**
     * The number of the free call in progress, kept so that binding a phone can resume the call to
     * it.
     */
    private var called: String = ""

    companion object {
        private const val KEY_MODEL = "sort_model"

        @JvmStatic
        fun start(activity: Activity?, model: SortModel?) {
            // Nothing starts unless both an activity and a model are given.
            if (activity == null || model == null) return
            val intent = Intent(activity, FPPersonActivity::class.java)
            intent.putExtra(KEY_MODEL, model)
            activity.startActivity(intent)
        }
    }

    override fun initLayout() {
        binding = ActivityFPersonBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.personList.layoutManager = LinearLayoutManager(this)
    }

    override fun initListener() {
        binding.btnBack.setOnClickListener { finish() }
        // startCall ignores a null number, so with no numbers the free call button does nothing.
        binding.btnCallFree.setOnClickListener { startCall(numbers.firstOrNull()) }
        binding.btnCallLocal.setOnClickListener { numbers.firstOrNull()?.let { ContactActions.callPhone(it, this) } }
        binding.btnSms.setOnClickListener { numbers.firstOrNull()?.let { ContactActions.sendSms(it, this) } }
        binding.btnAdd.setOnClickListener { numbers.firstOrNull()?.let { ContactActions.createContact(it, this) } }
        binding.btnAddExit.setOnClickListener { numbers.firstOrNull()?.let { ContactActions.insertOrEditContact(it, this) } }
        binding.btnEdit.setOnClickListener { showEditDialog() }
    }

    override fun initPresenter() {
        mPresenter = PersonPresenterImpl()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {
    }

    override fun initData() {
        val model = intent.getParcelableExtra<SortModel>(KEY_MODEL)
        var name = model?.name
        // The id comes from the model when it is non-empty, else from a lookup by name, else "-1".
        // Example: a model with an empty id and a set name is looked up by that name.
        contactId = model?.id?.takeIf { it.isNotEmpty() }
            ?: name?.let { ContactActions.queryContactIdByName(it, this).toString() } ?: "-1"
        val person = if (contactId != "-1") ContactActions.getPersonById(contactId, this) else null
        // The saved contact's name, when found, replaces the model's name.
        if (person?.name != null) name = person.name
        // A contact with no numbers falls back to the model's number with its spaces removed; for
        // example, "138 0000 0000" becomes "13800000000". With neither, the list is empty.
        numbers = person?.phoneList?.takeIf { it.isNotEmpty() } ?: listOfNotNull(model?.number?.replace(" ", ""))
        // The title falls back from the name to the first number, then to an empty string.
        binding.nameText.text = name ?: numbers.firstOrNull() ?: ""
        // A saved contact can be edited; an unknown number can be added or put into a contact.
        val saved = contactId != "-1"
        binding.btnEdit.visibility = if (saved) View.VISIBLE else View.GONE
        binding.btnAdd.visibility = if (saved) View.GONE else View.VISIBLE
        binding.btnAddExit.visibility = if (saved) View.GONE else View.VISIBLE
        // Without a photo, the header keeps its layout image.
        if (saved) ContactActions.getContactPhoto(this, contactId)?.let { binding.headImage.setImageBitmap(it) }
        // The adapter is set after numbers is final, because it reads that field for its count and
        // rows.
        binding.personList.adapter = NumberAdapter()
        // The answer arrives in showRouteList.
        mPresenter?.getRouteList()
    }

    private inner class NumberAdapter : RecyclerView.Adapter<NumberAdapter.Holder>() {
        inner class Holder(val item: FpPersonItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(FpPersonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = numbers.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val number = numbers[position]
            holder.item.tvPhone.text = number
            // Each row also shows the number's region from PhoneNumberHelper.
            holder.item.tvAddress.text = PhoneNumberHelper.getGeoDescription2(this@FPPersonActivity, number)
            // The row's call button goes through the same free-call chain as the top button.
            holder.item.btnCallPerson.setOnClickListener { startCall(number) }
            holder.item.btnSmsPerson.setOnClickListener { ContactActions.sendSms(number, this@FPPersonActivity) }
        }
    }

    private fun showEditDialog() {
        val b = DialogSelectEditBinding.inflate(layoutInflater)
        // Edit opens the contact editor for contactId. Delete first asks for confirmation.
        showPlainDialog(b.root, b.tvEditSelectEdit to { ContactActions.editContact(contactId, this) },
            b.tvDeleteSelectEdit to {
                ChoiceDialog(this, Gravity.CENTER, object : DialogCallBack {
                    override fun onClick(obj: Any?) {
                        // Only a confirmation of 1 deletes, and the screen closes only when the
                        // delete reports success.
                        if (obj == 1 && ContactActions.deleteContact(contactId, this@FPPersonActivity)) finish()
                    }

                    override fun onDismiss(code: Int) {}
                }).show()
            })
    }

    private fun startCall(number: String?) {
        // Spaces are removed, so "138 0000" and "1380000" call the same number. An empty result
        // starts nothing.
        val n = number?.replace(" ", "") ?: ""
        if (n.isEmpty()) return
        // called is stored before the request, so that onBindPhoneSuccess can restart the chain
        // with it.
        called = n
        mPresenter?.loadUserInfo(n)
    }

    override fun showUserInfo(userBean: UserBean?, called: String) {
        val phone = userBean?.phone
        when {
            // Example: an own phone that is null or empty leads to binding one. An own phone equal
            // to the called number shows the self dialog, whose two buttons only close it.
            // Anything else goes on to the first-call check.
            phone.isNullOrEmpty() -> showBindPhoneDialog()
            phone == called -> DialogMySelfBinding.inflate(layoutInflater).let { b ->
                showPlainDialog(b.root, b.tvSureMySelf to null, b.ivCloseMySelf to null)
            }
            else -> mPresenter?.checkFirstCall(phone, called)
        }
    }

    override fun showFirstCall(firstCallBean: FirstCallBean?, phone: String, called: String) {
        // On a first call, the flag is saved and a notice dialog shows. A click on it continues to
        // loadAccount, so the call waits for the user. A null bean or a false isFirst goes
        // straight on.
        if (firstCallBean?.isFirst == true) {
            SPUtils.getInstance().setAccountData(this, "com.dravibex.daniaosp_is_show_question", true)
            DismissDialog(this, Gravity.CENTER, object : DialogCallBack {
                override fun onClick(obj: Any?) {
                    mPresenter?.loadAccount(phone, called)
                }

                override fun onDismiss(code: Int) {}
            }).show()
        } else {
            mPresenter?.loadAccount(phone, called)
        }
    }

    override fun showFirstCallError(msg: String) {
        ToastUtil.shortShow(this, msg)
    }

    override fun showAccount(accountBean: AccountBean, phone: String, called: String) {
        // The CallBean code in the callback chooses the action, and unknown codes do nothing.
        val dialog = CallOptionDialog(this, Gravity.CENTER, object : DialogCallBack {
            override fun onClick(obj: Any?) {
                val bean = obj as CallBean
                when (bean.code) {
                    // A free call needs timeCount plus timeCount_send above zero, with null
                    // counted as 0. Example: 0 + 5 launches CallPhoneActivity in mode 2, while 0 +
                    // 0 shows the no-minutes dialog with its earn and top-up buttons.
                    11 -> if ((accountBean.timeCount ?: 0) + (accountBean.timeCount_send ?: 0) > 0) {
                        CallPhoneActivity.launch(this@FPPersonActivity, phone, called, 2)
                    } else {
                        DialogNoMinuteBinding.inflate(layoutInflater).let { b ->
                            showPlainDialog(b.root, b.btnLookNoMinuteDialog to { GotoManager.toEarnPhoneBillActivity(this@FPPersonActivity) },
                                b.btnTopUpNoMinuteDialog to { GotoManager.toTopUp(this@FPPersonActivity) })
                        }
                    }
                    // Code 22 shows the contact's name and the called number's region. A click
                    // reported as 52 places an ordinary phone call to the called number.
                    22 -> MessageDialog(this@FPPersonActivity, Gravity.CENTER, object : DialogCallBack {
                        override fun onClick(obj: Any?) {
                            if (obj == 52) ContactActions.callPhone(called, this@FPPersonActivity)
                        }

                        override fun onDismiss(code: Int) {}
                    }).apply {
                        show()
                        setTexts("", this@FPPersonActivity.binding.nameText.text.toString(),
                            PhoneNumberHelper.getGeoDescription2(this@FPPersonActivity, called) ?: "")
                    }
                    // Code 33 only shows a notice, and its clicks do nothing.
                    33 -> DismissDialog(this@FPPersonActivity, Gravity.CENTER, object : DialogCallBack {
                        override fun onClick(obj: Any?) {}
                        override fun onDismiss(code: Int) {}
                    }).show()
                    // Code 44 offers invite, top up or close.
                    44 -> DialogChangeRouteBinding.inflate(layoutInflater).let { b ->
                        showPlainDialog(b.root, b.btnInviteDialogChangeRoute to { GotoManager.toInvite(this@FPPersonActivity) },
                            b.btnTopUpDialogChangeRoute to { GotoManager.toTopUp(this@FPPersonActivity) }, b.ivCloseDialogChangeRoute to null)
                    }
                }
            }

            override fun onDismiss(code: Int) {}
        })
        dialog.show()
        dialog.setDisplayNumber("", called)
        dialog.refreshToggles()
    }

    private fun showBindPhoneDialog() {
        bindPhoneDialog = BindPhoneDialog(this, Gravity.CENTER, object : DialogCallBack {
            override fun onClick(obj: Any?) {
                val bean = obj as BindPhoneBean
                // Code 10 asks the presenter for a phone code for the entered phone, and code 20
                // binds the phone with that code. Other codes are ignored.
                if (bean.code == 10) {
                    mPresenter?.getPhoneCode(bean.phone)
                } else if (bean.code == 20) {
                    mPresenter?.bindPhone(bean.phone, bean.phoneCode)
                }
            }

            override fun onDismiss(code: Int) {}
        })
        bindPhoneDialog!!.show()
    }

    override fun onPhoneCodeSent() {
        // The countdown starts only once the presenter reports the code as sent, not when the
        // button is pressed.
        bindPhoneDialog?.startCountDown()
    }

    override fun onBindPhoneSuccess(msg: String?) {
        ToastUtil.shortShow(this, msg)
        bindPhoneDialog?.dismiss()
        bindPhoneDialog = null
        // Restarts the chain for the same number after the bind.
        mPresenter?.loadUserInfo(called)
    }

    /** Keeps the stored line if the server still offers it, else takes the first (the default) one. */
    override fun showRouteList(routeBeanList: List<RouteBean>?) {
        // A null or empty list leaves the stored line untouched.
        if (routeBeanList.isNullOrEmpty()) return
        val sp = SPUtils.getInstance()
        val nowId = sp.getAccountData(this, "com.dravibex.daniaosp_now_route_id", -1)
        // Example: a stored id of 7 that is third in the list keeps 7 and sets is_default to
        // false. A stored -1, or an id no longer offered, takes the first route and sets true. A
        // stored id that belongs to the first route also counts as default.
        val route = routeBeanList.firstOrNull { it.id == nowId } ?: routeBeanList[0]
        sp.setAccountData(this, "com.dravibex.daniaosp_now_route_id", route.id)
        sp.setAccountData(this, "com.dravibex.daniaosp_now_route_is_default", route === routeBeanList[0])
    }

    /** A dialog over a binding with no dialog class; each button runs its action and closes it. */
    private fun showPlainDialog(root: View, vararg buttons: Pair<View, (() -> Unit)?>) {
        val dialog = Dialog(this)
        dialog.setContentView(root)
        for ((button, action) in buttons) {
            // Dismiss runs before the action, so the action starts with the dialog already closed.
            // A null action only closes the dialog.
            button.setOnClickListener { dialog.dismiss(); action?.invoke() }
        }
        dialog.show()
    }

    override fun showLoadingView() {}
    override fun showDismissView() {}
    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
        // Any message re-enables the bind dialog's submit button so it can be pressed again. With
        // no bind dialog, this does nothing.
        bindPhoneDialog?.setSubmitClickable(true)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}
    override fun onRationaleAccepted(requestCode: Int) {}
    override fun onRationaleDenied(requestCode: Int) {}
}
