/*
 * Callback interface that receives a single ImageEntry through accept.
 */
package telvozo;

public interface ImageCallback {
    public void accept(ImageEntry entry);
}
