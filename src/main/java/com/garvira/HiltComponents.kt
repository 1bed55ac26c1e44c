package com.garvira

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import uz.yangi.yangitvsmart.MainActivity
import uz.yangi.yangitvsmart.YangiApplication

// The component types that Hilt's processor would generate for YangiApplication, written by hand
// over Hilt's real interfaces; DaggerYangiApplication_HiltComponents_SingletonC implements them.

abstract class SingletonComponent : dagger.hilt.components.SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Called with the application to fill its injected fields.
     */
    abstract fun injectYangiApplication(yangiApplication: YangiApplication)
}

/**
 * Hilt's runtime reaches each entry point by casting the component to it. Dropping a supertype
 * from any of these classes turns that lookup into a ClassCastException.
 */
abstract class ActivityRetainedComponent : dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint

abstract class ActivityComponent : dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {
    /**
     * MainActivityContextListener casts the activity's component to this type and calls this.
     */
    abstract fun injectMainActivity(mainActivity: MainActivity)
}

abstract class FragmentComponent : dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint

abstract class ViewComponent : dagger.hilt.android.components.ViewComponent, GeneratedComponent

abstract class ViewWithFragmentComponent : dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent

abstract class ServiceComponent : dagger.hilt.android.components.ServiceComponent, GeneratedComponent

/**
 * Supplies the view-model factories that HiltViewModelFactory looks up.
 */
abstract class ViewModelComponent : dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint
