/*
 * Holds four composable lambda singletons, created once when the class loads. Each wraps a
 * ComposableBody with its own kind (2 to 5) under a fixed key that identifies it to the Compose
 * runtime. The false argument marks them as untracked, so the runtime does not watch them for
 * changes.
 */
package app.startup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import composables.ComposableBody;

public abstract class ComposableLambdas {
    public static final ComposableLambda first = ComposableLambdaKt.composableLambdaInstance(-481503893, false, new ComposableBody(2));
    public static final ComposableLambda second = ComposableLambdaKt.composableLambdaInstance(2090911138, false, new ComposableBody(3));
    public static final ComposableLambda third = ComposableLambdaKt.composableLambdaInstance(822241059, false, new ComposableBody(4));
    public static final ComposableLambda fourth = ComposableLambdaKt.composableLambdaInstance(-446429020, false, new ComposableBody(5));
}
