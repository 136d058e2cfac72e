// Stand-in for Bukkit's Command: only the name that the plug-in reads.
package org.bukkit.command;

public interface Command {
	String getName();
}
