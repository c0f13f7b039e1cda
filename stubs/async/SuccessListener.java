// Stand-in name for play-services-tasks' OnSuccessListener.
package async;

import com.google.android.gms.tasks.OnSuccessListener;

public interface SuccessListener<T> extends OnSuccessListener<T> {
}
