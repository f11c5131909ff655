package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks by priority with a pool size that follows the network type.
 */
public class NetworkAwareExecutor extends ThreadPoolExecutor {

  /**
   * The queue is unbounded, so threads beyond the core size are never created. Core and maximum
   * are therefore kept equal.
   */
  public NetworkAwareExecutor() {
        super(3, 3, 0, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<Runnable>(), new LoaderUtils.WorkerThreadFactory());
  }

  /**
   * A null or disconnected network keeps 3 threads. WiFi, WiMAX and Ethernet get 4. GPRS and EDGE
   * get 1. UMTS, CDMA and EVDO get 2. Any other mobile subtype or network type gets 3.
   */
  public void adjustForNetwork(NetworkInfo info) {
    // default if we have no information about network details.
    int poolSize = 3;
    // if we have information about network.
    if (info != null && info.isConnectedOrConnecting()) {
      switch (info.getType()) {
          // good network.
        case ConnectivityManager.TYPE_WIMAX:
        case ConnectivityManager.TYPE_WIFI:
        case ConnectivityManager.TYPE_ETHERNET:
          poolSize = 4;
          break;
        case ConnectivityManager.TYPE_MOBILE:
          switch (info.getSubtype()) {
              // slow 2G.
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
              poolSize = 1;
              break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
              poolSize = 2;
              break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
              poolSize = 2;
              break;
            default:
              // Do nothing, set the default value (3).
              break;
          }
          break;
          // Any other network, set the default value (3).
        default:
          break;
      }
    }
    setPoolSize(poolSize);
  }

  public final void setPoolSize(int poolSize) {
    setCorePoolSize(poolSize);
    setMaximumPoolSize(poolSize);
  }

  /**
   * Wraps the task so that the queue can order it by priority.
   */
  @Override
  public Future<?> submit(Runnable task) {
    // Only FetchTask is accepted, otherwise ClassCastException. Wrapping gives the priority queue
    // a Comparable element.
    PriorityFutureTask priorityFutureTask = new PriorityFutureTask((FetchTask) task);
    execute(priorityFutureTask);
    return priorityFutureTask;
  }

  public static final class PriorityFutureTask extends FutureTask<FetchTask>
      implements
      Comparable<PriorityFutureTask> {

    public final FetchTask task;

    public PriorityFutureTask(FetchTask task) {
      // The result is null, so get() returns null once the task has run.
      super(task, null);
      this.task = task;
    }

    @Override
    public int compareTo(PriorityFutureTask pft) {
      RequestLoader.Priority thisPriority = this.task.getPriority();
      RequestLoader.Priority otherPriority = pft.task.getPriority();
      // A higher priority ordinal runs first: ordinals 2 and 1 give 1 - 2 = -1, so the task with
      // ordinal 2 sorts ahead. Equal priorities run in ascending sequence order.
      return (thisPriority == otherPriority)
          ? this.task.sequence - pft.task.sequence : otherPriority.ordinal() - thisPriority.ordinal();
    }
  }
}
