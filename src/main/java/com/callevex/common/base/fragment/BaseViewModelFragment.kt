/*
 * Fragment base that adds a view model to BaseFragment. onCreate resolves the view model class,
 * gets the instance from a fragment-scoped ViewModelProvider, and then subscribes to its shared
 * effects and its typed state stream. The three calls must stay in that order, because both
 * observers read the lateinit viewModel.
 */
package com.callevex.common.base.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.extension.observeEvent
import com.callevex.common.utils.CustomToastUtil
import java.lang.reflect.ParameterizedType

abstract class BaseViewModelFragment<VB : ViewBinding, VM : BaseViewModel<*, *>, State> :
    BaseFragment<VB>() {
    // JVM names apart from getViewModel()/setViewModel(), which callers also use.
    @get:JvmName("viewModelRef") @set:JvmName("viewModelRef")
    protected lateinit var viewModel: VM


    abstract fun onViewModelStateChanged(state: State)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        observeBaseState()
        observeViewModelState()
    }

    fun initViewModel() {
        // For class HomeFragment : BaseViewModelFragment<HomeBinding, HomeViewModel, HomeState>(),
        // index 1 is HomeViewModel. Without a second type argument on the direct superclass, the
        // cast of null fails and onCreate throws.
        @Suppress("UNCHECKED_CAST")
        val vmClass =
            (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(1) as Class<VM>
        setViewModel(ViewModelProvider(this)[vmClass])
    }

    fun getViewModel(): VM = viewModel
    fun setViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    fun isViewModelInitialized(): Boolean = this::viewModel.isInitialized

    fun observeBaseState() {
        // Observed with the fragment itself as lifecycle owner, and every ShowToast effect is
        // shown as an ERROR toast whatever its message.
        viewModel.baseState.observeEvent(this) { event ->
            when (event) {
                is BaseViewModel.ViewEffect.ShowLoading -> showLoading(event.isCancelable)
                is BaseViewModel.ViewEffect.HideLoading -> dismissLoadingDialog()
                is BaseViewModel.ViewEffect.ShowToast -> CustomToastUtil.showToast(
                    event.message,
                    CustomToastUtil.Type.ERROR
                )
            }
        }
    }

    fun observeViewModelState() {
        viewModel.observerStateEvent(this) { stateEvent ->
            @Suppress("UNCHECKED_CAST")
            val state = stateEvent as State
            onViewModelStateChanged(state)
        }
    }
}
