// Stand-in for Bukkit's CommandSender: prints what it is told as [NAME] message.
package org.bukkit.command;

public class CommandSender {

	private String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

}
