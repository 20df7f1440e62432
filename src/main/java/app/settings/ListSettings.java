/*
 * Exposes a list's sort key and defines the sort key, direction and grouping enums; each enum
 * carries the string code that is stored in preferences and returned by toString.
 */
package app.settings;

public interface ListSettings {

	SortKey getSortKey();

	enum SortKey
	{
		ABBREVIATION_ALPHABETICAL("abbreviation_alpha"),
		ABBREVIATION_NUMBER("abbreviation_number"),
		TITLE_ALPHABETICAL("title_alpha"),
		DATE("date");
		public final String code;

		private SortKey(String code)
		{
			this.code = code;
		}

		/**
		 * Searches the codes one by one, ignoring case; a null or unknown code matches nothing and
		 * throws IllegalArgumentException.
		 */
		public static SortKey fromCode(String code)
		{
			for (SortKey key : SortKey.values())
			{
				if (key.code.equalsIgnoreCase(code))
				{
					return key;
				}
			}
			throw new IllegalArgumentException(String.format("No enum item found for code %s.", code));
		}

		@Override
		public String toString()
		{
			return code;
		}
	}

	/**
	 * Has no fromCode, so BaseListSettings loops over values() itself.
	 */
	enum SortDirection
	{

		ASCENDING("asc"), DESCENDING("desc");

		public final String code;

		private SortDirection(String code)
		{
			this.code = code;
		}

		@Override
		public String toString()
		{
			return code;
		}
	}

	enum GroupBy
	{
		NONE("none"), LAW_PROVIDER("law_provider"), LAW("law"), TYPE("type");

		public final String code;

		private GroupBy(String code)
		{
			this.code = code;
		}

		@Override
		public String toString()
		{
			return code;
		}
	}
}
