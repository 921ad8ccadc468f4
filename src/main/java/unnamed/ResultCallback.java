/*
 * Receives either a failed operation's exception or a success result object.
 */
package unnamed;

public interface ResultCallback {
   void onFailure(Exception e);

   void onSuccess(Object obj);
}
