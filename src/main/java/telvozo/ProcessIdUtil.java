/*
 * Parses the process id from the part of the runtime name before '@', such as 4321 from
 * "4321@host"; returns -1 if that part is not numeric.
 */
package telvozo;

import java.lang.management.ManagementFactory;

public class ProcessIdUtil
{
    public static int getProcessId() {

        String name = ManagementFactory.getRuntimeMXBean().getName();
        String pid = name.substring(0, name.indexOf("@"));

        try {
            return Integer.parseInt(pid);
        }
        catch (NumberFormatException nfe) {
        }
        return -1;

    }


}
