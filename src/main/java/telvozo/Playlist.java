/*
 * Represents a named node in a playlist tree whose children are the Vector's own elements. Each
 * node gets a generated id at construction, and equality and hashing use that id only, so Vector
 * lookups such as indexOf and remove(Object) match children by id. addChild and insertChild store
 * the child and then point it back at this node, and setParent keeps sourcePath equal to the
 * parent's id.
 */
package telvozo;

import java.awt.Color;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public class Playlist extends Vector implements Serializable, Comparable, TreeNode2{

    public final static String PLAYLIST_PREFIX="ITUNES-PLAYLIST:";	
    protected String name="";
    protected Playlist parent = null;
    /**
     * Replaced by a generated id in every constructor, since each one runs resetId through this().
     */
    protected String id="null";
    protected int kind;
    protected int depth;
    protected int position;
    protected String sourcePath;
    
    private Color color=null;
    // path to imported icon 
    private String iconPath=null;

    /**
     * -1 until set.
     */
    private int sequence = -1;
    private byte[] artwork=null;
    
	/**
	 * true if selected by the user
	 */
	private boolean selected=false;
	
    public Playlist() {
        // Gives each new playlist a distinct identity, on which equals and hashCode depend.
        resetId();
    }
    
    public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}	

    public void resetId() {
        id = GuidProvider.generateId();
    }

    public Playlist(String name) {
        this();
        this.name=name;
    }

    public Playlist(Playlist parent,String name) {
        this(name);
        // Assigns the field directly, so unlike setParent this leaves sourcePath null.
        this.parent=parent;
    }
    
    public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

    public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name=name;
    }

    /**
     * @return id of parent
     */
    public String getSourcePath() {
    	return sourcePath;
    }
    
    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
    
    public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public synchronized String toString() {
        return getName();
    }

    public int compareTo(Object obj) {
        // Compares by name only against a String; any other argument, including another Playlist,
        // gives -1.
        if (obj instanceof String) {
            return getName().compareTo((String) obj);
        } else {
            return -1;
        }
    }

    public boolean equals(Object obj) {
        if (obj instanceof Playlist) {
            // Two playlists with the same id are equal even if their names and children differ.
            return this.getId().equals(((Playlist)obj).getId());
        }

        // Non-playlist arguments use Vector's element-by-element comparison.
        return super.equals(obj);

    }

    /**
     * Matches equals by hashing the id; setId or resetId changes the hash, so a playlist should
     * not get a new id while stored in a hash-based collection.
     */
    public int hashCode() {
        String playlistId = getId();
        return playlistId == null ? 0 : playlistId.hashCode();
    }

    public int indexInParent() {
        // Needs a parent; a root playlist throws NullPointerException here. The parent finds this
        // node by id through equals.
        return getParent().indexOf(this);
    }

    public Playlist getParent() {
        return parent;
    }

    public void detach() {
        // Removes this node from its parent's children; the parent field itself stays set.
        Playlist parentList = getParent();
        if (parentList != null) {
            parentList.removeChildNode(this);
        }
    }

    public void setParent(Playlist parent) {
        this.parent = parent;
        if (parent != null) {
            // Keeps sourcePath in step with the parent, so it holds the parent's id.
            this.sourcePath = parent.getId();
        } else {
            this.sourcePath = null;
        }
    }

    public void addChild(TreeNode2 child) {
        // The child is added before its parent link is set; a Playlist child also gets its
        // sourcePath through setParent.
        add(child);
        child.setParent(this);
    }

    public void insertChild(int index, TreeNode2 node) {
        add(index, node);
        node.setParent(this);
    }

    public Playlist clearChildren() {
        clear();
        return this;
    }

    public String getColorHex() {
        if (color != null) {
            return GraphicsUtils.toHexString(color,false);
        } else {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public TreeNode2 findChild(String name) {
    	TreeNode2 node=null;
        Iterator iterator=this.iterator();
        while (iterator.hasNext()) {
            node=(TreeNode2)iterator.next();
            // Returns the first child with an equal name; a child whose name is null throws here.
            if (node.getName().equals(name)) {
                return node;
            }
        }
        return null;
    }

    public TreeNode2 getChild(int index) {
        TreeNode2 node=null;
        try {
            // An invalid index prints the stack trace and returns null rather than throwing.
            node=(TreeNode2)get(index);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return node;
    }

    public int getChildCount() {
        return size();
    }

    public boolean hasChildren() {
        return !isEmpty();
    }

    public boolean removeChild(int index) {
        Object obj=null;

        try {
            obj = remove(index);
        } catch (Exception ex) {
            return false;
        }

        // remove returns the stored element, so a null child counts as not removed.
        if (obj != null) {
            return true;
        } else {
            return false;
        }

    }

    public boolean removeChildNode(TreeNode2 node) {
        return remove(node);
    }

    public void setParentFromText(String fullname) {
        if (fullname == null) {
            return;
        }
        // The parent becomes whatever findPlaylist returns for the full name; a null result clears
        // the parent and sourcePath through setParent.
        setParent(UpdateController.findPlaylist(fullname));
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

    public byte[] getArtwork() {
    	return artwork;
    }

    public void setArtwork(byte[] artwork) {
		this.artwork = artwork;
	}

}
