/*
 * Runnable that hands a list-tags result to the holder's listener, passing the holder's context
 * along with the request's status, tags and detail. The fields are read only when run executes.
 */
package unnamed;

public final class ListTagsRunnable implements Runnable {
    public final ListTagsRequest listRequest;
    public final ListTagsHolder holder;

    public ListTagsRunnable(ListTagsHolder holder, ListTagsRequest listRequest) {
        this.holder = holder;
        this.listRequest = listRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.holder.listener.onListTags(this.holder.context, this.listRequest.status, this.listRequest.tags, this.listRequest.detail);
    }
}
