package com.solderex.sdk.Models.Discovery;

/**
* Enumeration of a supported discovery activity
*/
public enum DiscoveryActivity {
	/**
	 * The declaration order sets ordinal() and the order returned by values().
	 */
	Commented,
	
	Rated, 

	Recent, 

	Recommended, 

	Reviewed, 

	MostActive, 

	MostViewed, 

	LeastViewed, 

	Created;
}
