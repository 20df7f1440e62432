/*
 * Exposes the exact and word search flags and names three search modes, each with a string code
 * that toString returns.
 */
package app.settings;

public interface SearchSettings {

	enum SearchMode
	{
		NORMAL_SEARCH("search"),
		INLINE_SEARCH("inline_search"),
		LAW_SEARCH("law_search");
		public final String code;

		private SearchMode(String code)
		{
			this.code = code;
		}

		@Override
		public String toString()
		{
			return code;
		}
	}


	boolean isExactSearch();

	boolean isWordSearch();
}
