package com.example.freephone.calllog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.freephone.activity.call.CallPhoneActivity
import com.example.freephone.address.SortModel
import com.example.freephone.binding.CallLogFragmentBinding
import com.example.freephone.binding.DialogChangeRouteBinding
import com.example.freephone.binding.DialogMySelfBinding
import com.example.freephone.binding.DialogNoMinuteBinding
import com.example.freephone.contacts.ContactActions
import com.example.freephone.dialog.BindPhoneDialog
import com.example.freephone.dialog.CallOptionDialog
import com.example.freephone.dialog.DismissDialog
import com.example.freephone.dialog.IdleCallDialog
import com.example.freephone.dialog.MessageDialog
import com.example.freephone.keyboard.KeyboardView
import com.example.freephone.keyboard.PinyinT9Sorter
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.entity.AccountBean
import com.landario.common_dealer.entity.BindPhoneBean
import com.landario.common_dealer.entity.CallBean
import com.landario.common_dealer.entity.ConfigBean
import com.landario.common_dealer.entity.FirstCallBean
import com.landario.common_dealer.entity.JumpDoBean
import com.landario.common_dealer.entity.RouteBean
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.entity.event.CallAdvEvent
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.SPUtils
import com.landario.common_dealer.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The dial pad page: keypad, T9 search over the contacts, the merged call log and the free-call
 * flow (user -> bind phone -> first-call guide -> account -> call options -> call screen).
 */
class CallLogFragment : Fragment(), CallLogContract.CallLogView, KeyboardView.TextChangeListener {

    private var binding: CallLogFragmentBinding? = null
    private var adapter: CallLogAdapter? = null
    private var presenter: CallLogContract.CallLogPresenter? = null
    private var contacts: ArrayList<SortModel> = ArrayList()
    private var callLogs: List<CallLogEntry> = ArrayList()
    private var bindPhoneDialog: BindPhoneDialog? = null
    private var called: String = ""

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                @Suppress("UNCHECKED_CAST")
                callLogs = msg.obj as List<CallLogEntry>
                val text = binding?.keyBoard?.binding?.etTel?.text?.toString() ?: ""
                if (text.isEmpty()) {
                    adapter?.replaceItems("", callLogs)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = CallLogFragmentBinding.inflate(inflater, container, false)
        binding = b
        adapter = CallLogAdapter(requireActivity())
        // OnCallListener is package-private in Java, so it is implemented by an inner object.
        adapter!!.setCallListener(object : CallLogAdapter.OnCallListener {
            override fun onCall(number: String, name: String?) {
                startCall(number)
            }
        })
        b.recycleList.layoutManager = LinearLayoutManager(requireContext())
        b.recycleList.adapter = adapter
        b.keyBoard.setOnTextChangeEventListener(this)
        presenter = CallLogPresenterImpl()
        presenter!!.attachView(this)
        presenter!!.getRouteList()
        EventBus.getDefault().register(this)
        return b.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        presenter?.detachView()
        binding = null
        super.onDestroyView()
    }

    fun loadCallLogs(activity: Activity?) {
        if (activity != null) {
            CallLogLoader().load(activity, handler)
        }
    }

    fun setContacts(list: ArrayList<SortModel>?) {
        contacts = list ?: ArrayList()
    }

    /** Shows or hides the keypad (MainActivity toggles it when the home tab is tapped again). */
    fun setEditable(editable: Boolean) {
        val keyBoard = binding?.keyBoard ?: return
        if (editable) keyBoard.show() else keyBoard.hide()
    }

    override fun onTextChanged2(s: String) {
        if (s.isEmpty()) {
            adapter?.replaceItems("", callLogs)
            return
        }
        val items = ArrayList<Any>(PinyinT9Sorter.filterAndSort(contacts, s))
        val phoneItem = PhoneItem()
        phoneItem.number = s
        items.add(phoneItem)
        adapter?.replaceItems(s, items)
    }

    override fun onSubmit(s: String) {
        startCall(s)
    }

    private fun startCall(number: String?) {
        val n = number?.replace(" ", "") ?: ""
        if (n.isEmpty()) {
            ToastUtil.shortShow(activity, "请输入号码")
            return
        }
        called = n
        presenter?.loadUserInfo(n)
    }

    override fun showUserInfo(userBean: UserBean?, called: String) {
        val phone = userBean?.phone
        when {
            phone.isNullOrEmpty() -> showBindPhoneDialog()
            phone == called -> DialogMySelfBinding.inflate(layoutInflater).let { b ->
                showPlainDialog(b.root, b.tvSureMySelf to null, b.ivCloseMySelf to null)
            }
            else -> presenter?.checkFirstCall(phone, called)
        }
    }

    override fun showFirstCallState(firstCallBean: FirstCallBean?, phone: String, called: String) {
        if (firstCallBean?.isFirst == true) {
            SPUtils.getInstance().setAccountData(activity, "com.dravibex.daniaosp_is_show_question", true)
            DismissDialog(requireActivity(), Gravity.CENTER, object : DialogCallBack {
                override fun onClick(obj: Any?) {
                    presenter?.loadAccount(phone, called)
                }

                override fun onDismiss(code: Int) {}
            }).show()
        } else {
            presenter?.loadAccount(phone, called)
        }
    }

    override fun showFirstCallError(msg: String) {
        ToastUtil.shortShow(activity, msg)
    }

    override fun showAccount(accountBean: AccountBean, phone: String, called: String) {
        val act = activity ?: return
        val dialog = CallOptionDialog(act, Gravity.CENTER, object : DialogCallBack {
            override fun onClick(obj: Any?) {
                val bean = obj as CallBean
                when (bean.code) {
                    11 -> if ((accountBean.timeCount ?: 0) + (accountBean.timeCount_send ?: 0) > 0) {
                        CallPhoneActivity.launch(act, phone, called, 1)
                    } else {
                        DialogNoMinuteBinding.inflate(layoutInflater).let { b ->
                            showPlainDialog(b.root, b.btnLookNoMinuteDialog to { GotoManager.toEarnPhoneBillActivity(act) },
                                b.btnTopUpNoMinuteDialog to { GotoManager.toTopUp(act) })
                        }
                    }
                    22 -> MessageDialog(act, Gravity.CENTER, object : DialogCallBack {
                        override fun onClick(obj: Any?) {
                            if (obj == 52) ContactActions.callPhone(called, act)
                        }

                        override fun onDismiss(code: Int) {}
                    }).apply {
                        show()
                        setTexts("", called, PhoneNumberHelper.getGeoDescription2(act, called) ?: "")
                    }
                    33 -> DismissDialog(act, Gravity.CENTER, object : DialogCallBack {
                        override fun onClick(obj: Any?) {}
                        override fun onDismiss(code: Int) {}
                    }).show()
                    44 -> DialogChangeRouteBinding.inflate(layoutInflater).let { b ->
                        showPlainDialog(b.root, b.btnInviteDialogChangeRoute to { GotoManager.toInvite(act) },
                            b.btnTopUpDialogChangeRoute to { GotoManager.toTopUp(act) }, b.ivCloseDialogChangeRoute to null)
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
        val act = activity ?: return
        bindPhoneDialog = BindPhoneDialog(act, Gravity.CENTER, object : DialogCallBack {
            override fun onClick(obj: Any?) {
                val bean = obj as BindPhoneBean
                if (bean.code == 10) {
                    presenter?.getPhoneCode(bean.phone)
                } else if (bean.code == 20) {
                    presenter?.bindPhone(bean.phone, bean.phoneCode)
                }
            }

            override fun onDismiss(code: Int) {}
        })
        bindPhoneDialog!!.show()
    }

    override fun onPhoneCodeSent() {
        bindPhoneDialog?.startCountDown()
    }

    override fun showResult(msg: String?) {
        ToastUtil.shortShow(activity, msg)
        bindPhoneDialog?.dismiss()
        bindPhoneDialog = null
        presenter?.loadUserInfo(called)
    }

    /** Keeps the stored line if the server still offers it, else takes the first (the default) one. */
    override fun showRouteList(routeBeanList: List<RouteBean>?) {
        if (routeBeanList.isNullOrEmpty()) return
        val sp = SPUtils.getInstance()
        val nowId = sp.getAccountData(activity, "com.dravibex.daniaosp_now_route_id", -1)
        val route = routeBeanList.firstOrNull { it.id == nowId } ?: routeBeanList[0]
        sp.setAccountData(activity, "com.dravibex.daniaosp_now_route_id", route.id)
        sp.setAccountData(activity, "com.dravibex.daniaosp_now_route_is_default", route === routeBeanList[0])
    }

    /** Minutes used by the call that just ended (posted by CallPhoneActivity). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallAdv(event: CallAdvEvent) {
        val act = activity ?: return
        if (act.isFinishing) return
        val dialog = IdleCallDialog(act, Gravity.CENTER, object : DialogCallBack {
            override fun onClick(obj: Any?) {
                GotoManager.toEarnPhoneBillActivity(act)
            }

            override fun onDismiss(code: Int) {}
        })
        dialog.show()
        dialog.showIdleView(event.time, null)
    }

    /** A dialog over a binding with no dialog class; each button runs its action and closes it. */
    private fun showPlainDialog(root: View, vararg buttons: Pair<View, (() -> Unit)?>) {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(root)
        for ((button, action) in buttons) {
            button.setOnClickListener { dialog.dismiss(); action?.invoke() }
        }
        dialog.show()
    }

    override fun showLoadingView() {}
    override fun showDismissView() {}
    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(activity, msg)
        bindPhoneDialog?.setSubmitClickable(true)
    }

    override fun getAccountSuccess(accountBean: AccountBean?) {}
    override fun getConfigSuccess(list: MutableList<ConfigBean>?) {}
    override fun getJumpDoListSuccess(list: MutableList<JumpDoBean>?, type: String?) {}
    override fun getUserInfoSuccess(userBean: UserBean?) {}
}
