/*
 * Drives an animation one frame at a time until FrameStep reports that it should stop. On each
 * pass it derives an iteration limit from the cancellation policy and whether the job is still
 * active.
 */
package app.image.compose

import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.withFrameNanos

import com.airbnb.lottie.compose.LottieCancellationBehavior

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class FrameDrivenLoop(
    val policy: LottieCancellationBehavior,
    val scope: Job,
    val timeoutNanos: Int,
    val scheduler: AnimationDriver,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        do {
            // Int.MAX_VALUE means no iteration limit.
            val limit = when (policy) {
                // Here this.scope is the constructor's Job, not the CoroutineScope parameter.
                // Under OnIterationFinish, an inactive job lowers the limit to timeoutNanos.
                LottieCancellationBehavior.OnIterationFinish -> if (this.scope.isActive) Int.MAX_VALUE else timeoutNanos
                else -> Int.MAX_VALUE
            }
            // An unlimited run waits through withInfiniteAnimationFrameNanos and passes 0; a
            // limited run uses withFrameNanos and passes 1.
            val shouldContinue = if (limit == Int.MAX_VALUE) {
                withInfiniteAnimationFrameNanos(FrameStep(scheduler, limit, 0))
            } else {
                withFrameNanos(FrameStep(scheduler, limit, 1))
            }
        } while (shouldContinue)
    }
}
