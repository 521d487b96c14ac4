/*
 * Gathers device facts for the player: the CPU count and the average maximum CPU frequency from
 * the Linux sysfs tree, a check of the device model against a blocklist, and benchmark figures
 * that come from native methods. The benchmark score and text are read through native code from
 * HWBenchmark.txt in the app's files directory. They are cached in static fields, so later calls
 * skip the file once a usable value has been obtained. All members are static, and the only
 * mutable state is the two cache fields.
 */
package com.telvanex.voplayer;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

class VOPlatformAnalyzer
{
	/**
	 * Negative means not yet read; it stays negative, and the file is read again on the next call,
	 * while the native parser returns a negative value or no context is given.
	 */
	private static int cachedBenchmarkScore = -1;
	/**
	 * Null until a non-null text has been parsed, with the same retry rule as the score.
	 */
	private static String cachedBenchmarkText;

	/**
	 * Compared with Build.MODEL as whole names, ignoring case.
	 */
	private static final String[] blockedModels =
		{ "2710E", "X315", "Z710E" };
	/**
	 * Compared with the leading text of Build.MODEL, ignoring case, so any longer model name that
	 * starts with one of these is blocked too.
	 */
	private static final String[] blockedModelPrefixes =
		{ "HTC Sensation" };
	
	/**
	 * Native entry points behind the benchmark calls below; calling any of them throws
	 * UnsatisfiedLinkError unless the library that defines them has been loaded.
	 */
	private native static int MTRBMEU0NTFGRTc0NDAxMDkzMUQ1NDgzNUVDQzc3RTI(String path);
	private native static int MzZFODg3NTdBQjlGNEFBMTkwQUY2RkFERDI2OTc0NkU();
	private native static String QUQ3NEY3RUJFMjVCNEE3ODlDOEEyNkUxN0JCNkRFNTc(String path);
	private native static boolean QTJGMUIwQkRGNThENDRCREIyNzU1QzkyNDRCRkRBMEU();
	private native static int NTZGQUE4OUY3NTdDNEE3NkJBNkQ0QjY2QUUwRTQzN0Y();
	private native static int ODVFQ0E4OTNCMjM1NDBCMjg0QUVEOTYwRkM2NkI5RjM();
	private native static String QzI2NDNCRTgzMzIzNEZFMEJCRUZENzhBQTJBODkzNjc();
	
	protected static int getBenchmarkIndex()
	{
		return ODVFQ0E4OTNCMjM1NDBCMjg0QUVEOTYwRkM2NkI5RjM();
	}
	
	protected static int getBenchmarkScore(Context context)
	{
		// With a null context or a null files directory nothing is read, and the cached value,
		// initially -1, is returned.
		if (cachedBenchmarkScore < 0 && context != null)
		{
			File dir = context.getFilesDir();
			if (dir != null)
			{
				cachedBenchmarkScore = parseBenchmarkScore(dir.getAbsolutePath() + "/HWBenchmark.txt");
			}
		}
		return cachedBenchmarkScore;
	}
	
	private static int parseBenchmarkScore(String aFileName)
	{
		return MTRBMEU0NTFGRTc0NDAxMDkzMUQ1NDgzNUVDQzc3RTI(aFileName);
	}

	protected static int getBenchmarkRank()
	{
		return NTZGQUE4OUY3NTdDNEE3NkJBNkQ0QjY2QUUwRTQzN0Y();
	}
	
	protected static String getBenchmarkText(Context context)
	{
		// Uses the same lookup as the score, returning null when nothing could be read.
		if (cachedBenchmarkText == null && context != null)
		{
			File dir = context.getFilesDir();
			if (dir != null)
			{
				cachedBenchmarkText = parseBenchmarkText(dir.getAbsolutePath() + "/HWBenchmark.txt");
			}
		}
		return cachedBenchmarkText;
	}

	private static String parseBenchmarkText(String aFileName)
	{
		return QUQ3NEY3RUJFMjVCNEE3ODlDOEEyNkUxN0JCNkRFNTc(aFileName);
	}

	protected static int getBenchmarkLevel()
	{
		return MzZFODg3NTdBQjlGNEFBMTkwQUY2RkFERDI2OTc0NkU();
	}
	
	protected static int getCpuCount()
	{
		// The file holds a range of CPU indexes such as "0-7", and the count is the last index
		// plus one.
		File cpuPresentFile = new File("/sys/devices/system/cpu/present");
		FileReader fileReader = null;
		BufferedReader bufferedReader = null;

		// Stays -1 when the file is missing, unreadable or empty, or when its text is not a
		// number.
		int count = -1;
		try
		{
			fileReader = new FileReader(cpuPresentFile);
			bufferedReader = new BufferedReader(fileReader);
			String line = bufferedReader.readLine();
			if (line != null)
			{
				String[] parts = line.split("-");
				if (parts != null)
				{
					// Example: "0-7" splits into "0" and "7", giving 7 + 1 = 8, while a lone "0"
					// gives 1; characters other than digits and dots are stripped before parsing.
					count = Integer.parseInt(parts[parts.length - 1].replaceAll("[^\\d.]", "")) + 1;
				}
			}
			bufferedReader.close();
			fileReader.close();
		}
		catch (FileNotFoundException error)
		{
			error.printStackTrace();
		}
		catch (IOException error)
		{
			error.printStackTrace();
		}
		catch (NumberFormatException error)
		{
			error.printStackTrace();
		}
		catch (Exception error)
		{
			error.printStackTrace();
		}

		return count;
	}

	protected static int getAverageCpuMaxFreq()
	{
		int total, count;
		total = count = 0;

		FileReader fileReader = null;
		BufferedReader bufferedReader = null;

		try
		{
			// Filter to only list the devices we care about
			FileFilter cpuFilter = new FileFilter()
			{
				@Override
				public boolean accept(File file)
				{
					// Only single-digit names match, so cpu0 to cpu9 are counted, but cpu10 and
					// cpufreq are not.
					if (Pattern.matches("cpu[0-9]", file.getName()))
					{
						return true;
					}
					return false;
				}
			};

			// Run through each CPU
			File dir = new File("/sys/devices/system/cpu/");
			// listFiles returns null when the directory cannot be listed; the loop header then
			// throws, the exception is caught, count stays 0 and the result is -1.
			File[] files = dir.listFiles(cpuFilter);

			// The loop counter serves both as the CPU number in the path and as the divisor for
			// the average.
			for (count = 0; count < files.length; count++)
			{

				// Find this CPU's max frequency and add it to the
				// total
				fileReader = new FileReader(new File("/sys/devices/system/cpu/cpu" + count + "/cpufreq/cpuinfo_max_freq"));
				bufferedReader = new BufferedReader(fileReader);
				String line = bufferedReader.readLine();
				if (line != null)
				{
					// cpuinfo_max_freq holds kHz. Example: two CPUs at 1800000 and 1200000 give
					// 3000000 / 2 = 1500000, and integer division drops any remainder; a zero
					// total gives -1.
					total += Integer.parseInt(line.trim().replaceAll("[^\\d.]", ""));
				}
				bufferedReader.close();
				fileReader.close();
			}
		}
		catch (FileNotFoundException error)
		{
		}
		catch (IOException error)
		{
		}
		catch (NumberFormatException error)
		{
		}
		catch (Exception error)
		{
		}
		finally
		{
			// Closes the readers left open when an exception skipped the close inside the loop.
			try
			{
				if (bufferedReader != null) bufferedReader.close();
				if (fileReader != null) fileReader.close();
			}
			catch (Exception error)
			{
			}
		}

		// On failure, the average covers only the CPUs read before it
		if ((count > 0) && (total != 0))
			return total / count;
		else
			return -1;
	}

	protected static String getBenchmarkDetail() {
		return QzI2NDNCRTgzMzIzNEZFMEJCRUZENzhBQTJBODkzNjc();
	}

	protected static boolean isSupportedDevice()
	{
		return !isBlockedModel();
	}

	private static boolean isBlockedModel()
	{
		String model = android.os.Build.MODEL;

		for (String blocked: blockedModels)
			if (model.equalsIgnoreCase(blocked))
				return true;

		for (String blockedPrefix: blockedModelPrefixes)
			if (model.toLowerCase(Locale.US).startsWith(blockedPrefix.toLowerCase(Locale.US)))
				return true;

		return false;
	}
	
	protected static boolean isBenchmarkEnabled()
	{
		return QTJGMUIwQkRGNThENDRCREIyNzU1QzkyNDRCRkRBMEU();
	}
}
