// Stand-in for PermissionsDispatcher: a pending permission request shown with its rationale.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
