// Stand-in for Vault's Economy: a small in-memory economy, a balance for each player's name.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {

	public Map<String, Double> balances = new HashMap<>();

	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	public EconomyResponse withdrawPlayer(String playerName, double amount) {
		boolean success = amount <= getBalance(playerName);
		if (success) {
			balances.put(playerName, getBalance(playerName) - amount);
		}
		return new EconomyResponse(success);
	}

}
