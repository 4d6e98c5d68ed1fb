/*
 * Defines the parent and name operations that a node in the playlist tree provides.
 */
package telvozo;

public interface TreeNode2 {

    /**
     * A null constant typed as Playlist.
     */
    final static Playlist NULL_NODE = null;

    public int indexInParent();

    public String getName();

    public Playlist getParent();

    public void detach();

    public void setName(String name);

    public void setParent(Playlist p);

}
