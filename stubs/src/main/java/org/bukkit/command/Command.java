// Stand-in of the Bukkit API, not the real one: only the members this plug-in calls.
package org.bukkit.command;

public abstract class Command {
}
