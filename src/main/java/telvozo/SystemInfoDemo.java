/*
 * Prints the OS architecture string and the bit model reported by SystemInfo to standard output.
 */
package telvozo;

public class SystemInfoDemo
{
    public static void printSystemInfo(String[] args)
    {
        String osArch = SystemInfo.getOsArch();
        System.out.println("os = " + osArch);

        int bitModel = SystemInfo.getBitModel();
        System.out.println("cpu = " + bitModel);
    }
}
