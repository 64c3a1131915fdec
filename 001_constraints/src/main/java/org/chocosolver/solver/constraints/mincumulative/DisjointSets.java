package org.chocosolver.solver.constraints.mincumulative;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a data structure for maintaining a collection of disjoint sets. 
 *
 */
public class DisjointSets {
	//sets.get(element): if element is not a root representative: contains the index of its parent
	//				  if element is the root representative of a set: contains the negative rank of its set 
	private List<Integer> sets = new ArrayList<Integer>();
	
	// the set representatives of all maximal sets s: maximums.get(s) is the maximal index of its set
	// (initially: maximums.get(s) = s)
	private List<Integer> maximums = new ArrayList<Integer>();

	
	public DisjointSets(){}

	/**
	 * Initializes a new collection with n sets with one element

	 * @param nmbElements initial number of sets
	 */
	public void initialize(int nmbElements) {
		// Clearing first lets one instance be reused; valid indices become exactly 0 to
		// nmbElements-1.
		sets.clear();
		maximums.clear();
		for (int i = 0; i < nmbElements; i++) {			
			// A negative entry marks a root. A singleton stores -1, and each equal-rank merge
			// lowers its root by one more.
			sets.add(-1);
			maximums.add(i); 
		}
	}
	
	/**
	 * Returns the maximal element of the disjoint set of element 
	 * @param element	index of an element of the collection
	 * @return the maximal index of the set containing element
	 */
	public int findMax(int element){
		// Maximums are kept up to date only at roots, so the lookup must go through find rather
		// than reading the element's own entry.
		return maximums.get(find(element)); 
	}
	
	/**
	 * Find the current parent representative value for the given integer value
	 * 
	 * @param element value that will be converted to the index of the root representative of the current
	 *                index of its set, and all of its parent elements will be changed to the representative 
	 *                value.
	 * @return the root index of the set containing element
	 */
	private int find(int element) {
		int root;
		//determine the root of element
		for(root = element; sets.get(root) >= 0; root = sets.get(root));
		//set the parent of all elements on the path from element to the root to the root
		int current = element;
		// This second pass points every node on the path directly at the root. The loop stops at
		// the root because its entry is negative.
		while (sets.get(current) >= 0){
			int temp = current;
			current = sets.get(current);
			sets.set(temp, root);
		}
		return root;
	}
	
	/**
	 * Merges the sets represented by parameters element1 and element2
	 * 
	 * @param element1 	index of first element which's subset needs to be merged
	 * @param element2	index of second element which's subset needs to be merged
	 */
	public void merge(int element1, int element2){
		int parent1 = find(element1);
		int parent2 = find(element2);

		// A more negative entry means a higher rank, so the lower-ranked root goes under the
		// other. For example, initialize(3) then merge(0,2) gives sets [2,-1,-2]. A following
		// merge(1,0) puts 1 under 2, and findMax(1) is 2.
		if (sets.get(parent1) < sets.get(parent2)){
			// set the parent of the root of set with parent2 to set with parent1
			sets.set(parent2, parent1);
			//set the maximum index of parent1 to the maximum between the two root indices
			maximums.set(parent1, Math.max(maximums.get(parent1), maximums.get(parent2)));
		} else if (sets.get(parent1) > sets.get(parent2)){
			// set the parent of the root of set with parent1 to root of set with parent2 
			sets.set(parent1, parent2);
			//set the maximum index of parent2 to the maximum between the two root indices
			maximums.set(parent2, Math.max(maximums.get(parent1), maximums.get(parent2)));
		} else {
			//sets have equal rank, so change both the rank and index of the set and its max
			//set parent of the root with parent1 to parent2
			sets.set(parent1, parent2);
			//set the max index of parent2 to the maximum index of the two set
			maximums.set(parent2, (Math.max(maximums.get(parent1), maximums.get(parent2))));
			//decrease the stored negative rank of parent2 by 1 as its rank has grown
			sets.set(parent2, sets.get(parent2) -1);
		}

	}
}
