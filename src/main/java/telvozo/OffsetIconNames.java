package telvozo;

/**
 * The names of the left, center and right images of an "off" state icon.
 */
public class OffsetIconNames
{
    public String left;
    public String center;
    public String right;
}
