/*
 * Registers YangiApplication, annotated with HiltAndroidApp, as a root whose bindings are gathered
 * into one component.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * The root and originating root fields name the same class, so this root is its own origin.
 */
@AggregatedRoot(
    root = "uz.yangi.yangitvsmart.YangiApplication",
    originatingRoot = "uz.yangi.yangitvsmart.YangiApplication",
    originatingRootPackage = "uz.yangi.yangitvsmart",
    originatingRootSimpleNames = "YangiApplication",
    rootAnnotation = HiltAndroidApp.class,
    rootPackage = "uz.yangi.yangitvsmart",
    rootSimpleNames = "YangiApplication")
public class _uz_yangi_yangitvsmart_YangiApplication {
}
