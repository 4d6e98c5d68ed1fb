/*
 * Static helpers that report JVM memory figures from the shared Runtime, read system properties
 * and the environment, and reduce the data model and CPU architecture to small int codes. Every
 * call reads live values, and only the Runtime handle is kept.
 */
package telvozo;

public class SystemInfo {

	public static final int BIT_MODEL_32 = 0, BIT_MODEL_64 = 1;
	public static final int CPU_ARCH_PPC = 0, CPU_ARCH_X86 = 1;
	public static final Runtime RUNTIME = Runtime.getRuntime();

	private static final String ARCH_PPC_NAME = "ppc",
			ARCH_I386_NAME = "i386", ARCH_X86_64_NAME = "x86_64";

	public static long getFreeMemory() {
		return RUNTIME.freeMemory();
	}

	public static String getJavaVmVersion() {
		return System.getProperty("java.vm.version");
	}

	public static String getJavaVmVendor() {
		return System.getProperty("java.vm.vendor");
	}

	public static String getUserCountry() {
		return System.getProperty("user.country");
	}

	public static long getMaxMemory() {
		return RUNTIME.maxMemory();
	}

	public static long getTotalMemory() {
		return RUNTIME.totalMemory();
	}

	public static String getUserName() {
		return System.getProperty("user.name");
	}

	public static String getOsName() {
		return System.getProperty("os.name");
	}

	public static String getOsArch() {
		return System.getProperty("os.arch");
	}

	public static String getOsVersion() {
		return System.getProperty("os.version");
	}

	public static int getBitModel() {
		// When the property is absent, the default "32" gives BIT_MODEL_32; any value other than
		// "32" or "64" also ends at BIT_MODEL_32.
		String dataModel = System.getProperty("sun.arch.data.model", "32");

		if (dataModel.equals("32")) {
			return BIT_MODEL_32;
		} else if (dataModel.equals("64")) {
			return BIT_MODEL_64;
		}
		return BIT_MODEL_32;
	}

	public static boolean isProgramFilesX86Present() {
		// Only presence counts: a null from getenv means the variable is unset.
		String programFiles86 = System.getenv("ProgramFiles(x86)");
		return programFiles86 != null;
	}

	public static int getCpuArchIndex() {
		int cpuArchId;
		String cpuArchName;

		cpuArchName = getOsArch();

		// Only an exact "ppc" gives CPU_ARCH_PPC; "i386", "x86_64" and any other name, such as
		// "amd64", give CPU_ARCH_X86.
		if (cpuArchName.equals(ARCH_PPC_NAME)) {
			cpuArchId = CPU_ARCH_PPC;
		} else if (cpuArchName.equals(ARCH_I386_NAME)) {
			cpuArchId = CPU_ARCH_X86;
		} else if (cpuArchName.equals(ARCH_X86_64_NAME)) {
			cpuArchId = CPU_ARCH_X86;
		} else {
			// assume x86 architecture when arch is unknown
			cpuArchId = CPU_ARCH_X86;
		}

		return cpuArchId;
	}
}
