/*
 * Binds one configured service for a BindingManager and passes connection callbacks on to each
 * ServiceConnection stored in connections. bindService marks the state as binding and, on API 31
 * and up, relaxes StrictMode's unsafe-intent check for the bind call. On success it posts a
 * timeout message (what 1, object config), which the connect and disconnect callbacks remove under
 * the manager's lock. A failed bind returns the state to disconnected and unbinds. A binding death
 * is handled exactly as a disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceBinder
		implements ServiceConnection {

	public final BindingManager manager;

	public final ServiceConfig config;

	/**
	 * Raw map whose values are the listeners notified on connect and disconnect. Its keys are not
	 * read here.
	 */
	public final HashMap connections = new HashMap();

	// 1 = connected, 2 = disconnected, 3 = binding
	public int state = 2;

	public boolean bound;

	public ComponentName componentName;

	public IBinder binder;

	public ServiceBinder(BindingManager manager, ServiceConfig config) {
		this.manager = manager;
		this.config = config;
	}

	public final void bindService(Executor executor, String callerName) {
		this.state = 3;
		// The previous policy is saved and restored in finally, so the relaxed policy covers only
		// this bind attempt, even if it throws.
		StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
		if (Build.VERSION.SDK_INT >= 31) {
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
		}
		try {
			BindingManager manager = this.manager;
			ConnectionTracker tracker = manager.connectionTracker;
			Context context = manager.context;
			// bound records whether the tracker accepted the bind request; it decides between the
			// timeout and the cleanup path.
			this.bound = tracker.zza(context, callerName, this.config.buildIntent(context), this, 4225, executor);
			if (this.bound) {
				// Bind timeout message
				Message message = this.manager.handler.obtainMessage(1, this.config);
				// The message fires after bindTimeoutMillis unless onServiceConnected or
				// onServiceDisconnected removes it first, matching on both what and config.
				this.manager.handler.sendMessageDelayed(message, this.manager.bindTimeoutMillis);
			} else {
				this.state = 2;
				// Unbind is attempted even though binding failed; an IllegalArgumentException
				// means there was nothing to release and is ignored.
				try {
					BindingManager manager1 = this.manager;
					manager1.connectionTracker.unbindService(manager1.context, this);
				} catch (IllegalArgumentException e) {
					// Not bound, nothing to release
				}
			}
		} finally {
			StrictMode.setVmPolicy(vmPolicy);
		}
	}

	@Override
	public final void onBindingDied(ComponentName componentName) {
		this.onServiceDisconnected(componentName);
	}

	@Override
	public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
		synchronized (this.manager.lock) {
			this.manager.handler.removeMessages(1, this.config);
			this.binder = iBinder;
			this.componentName = componentName;
			for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
				connection.onServiceConnected(componentName, iBinder);
			}

			// The state becomes connected only after every listener has been told, still inside
			// the lock.
			this.state = 1;
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		synchronized (this.manager.lock) {
			this.manager.handler.removeMessages(1, this.config);
			this.binder = null;
			// The component name is kept on disconnect, while the binder is cleared to null.
			this.componentName = componentName;
			for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
				connection.onServiceDisconnected(componentName);
			}

			this.state = 2;
		}
	}
}
