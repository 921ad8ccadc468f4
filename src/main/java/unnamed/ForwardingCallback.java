/*
 * Callback that forwards responses to a ResponseRouter along with the two strings captured at
 * construction. An object response is cast to ResponseObject and passed with key and value. A
 * stream response is first read to text by the router and passed with value only.
 */
package unnamed;

public final class ForwardingCallback extends ResponseCallback {
    public final String key;
    public final String value;
    public final ResponseRouter owner;

    @Override
    public final void onObjectResponse(Object obj) {
        ResponseObject response = (ResponseObject) obj;
        String str = this.key;
        String str2 = this.value;
        this.owner.onObjectResult(str, str2, response);
    }

    @Override
    public final void onStreamResponse(ResponseStream stream) {
        String text = ResponseRouter.readStream(stream);
        String str = this.value;
        this.owner.onStreamResult(text, str);
    }

    public ForwardingCallback(ResponseRouter router, String str, String str2) {
        this.owner = router;
        this.key = str;
        this.value = str2;
    }
}
