/*
 * Both the constructor and main2 always throw an Error with a fixed message, so no instance can be
 * created and main2 never returns normally.
 */
package com.ay.model.bleve;

public class saveclass {
	public saveclass() {
		// Error is unchecked, so callers need not declare it.
		throw new Error("Unresolved compilation problems: \n\tThe import com.mingxin cannot be resolved\n\tJRSaver cannot be resolved\n\tJRLoader cannot be resolved\n\tBLEVEModelFactory.C cannot be resolved\n\tBLEVEModelFactory.P0 cannot be resolved\n\tBLEVEModelFactory.Q0 cannot be resolved\n\tBLEVEModelFactory.P2 cannot be resolved\n");
	}

	public static void main2(String args[]) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tJRSaver cannot be resolved\n\tJRLoader cannot be resolved\n\tBLEVEModelFactory.C cannot be resolved\n\tBLEVEModelFactory.P0 cannot be resolved\n\tBLEVEModelFactory.Q0 cannot be resolved\n\tBLEVEModelFactory.P2 cannot be resolved\n");
	}
}
