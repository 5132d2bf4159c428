/*
 * A date property named "DUE": each constructor hands that fixed name and the shared
 * PropertyScribeIndex instance to DateProperty, with an optional time zone or parameter list, then
 * fills the value either by parsing a string through setValue or by passing a date object to
 * setDate.
 */
package unnamed;

public class DueDateProperty extends DateProperty
{
	private static final long serialVersionUID = -2965312347832730406L;

	public DueDateProperty()
	{ super( "DUE", PropertyScribeIndex.getInstance() );
      // Only the no-argument form starts with a date, new DateValue(true); the time-zone-only form
      // sets none here.
      setDate( new DateValue(true) );
	}

	public DueDateProperty( final TimeZoneHolder timeZone )
	{ super( "DUE", timeZone, PropertyScribeIndex.getInstance() );
	}

	public DueDateProperty( final String value )
	{ super( "DUE", PropertyScribeIndex.getInstance() );
	  setValue( value );
	}

	public DueDateProperty( final String value, final TimeZoneHolder timeZone )
	{ super( "DUE", timeZone, PropertyScribeIndex.getInstance() );
	  setValue( value );
	}

	public DueDateProperty( final ParameterList parameterList, final String value )
	{ super( "DUE", parameterList, PropertyScribeIndex.getInstance() );
	  setValue( value );
	}

	public DueDateProperty( final DateTimeValue dateTimeValue )
	{ super( "DUE", PropertyScribeIndex.getInstance() );
      setDate( dateTimeValue );
	}

	public DueDateProperty( final ParameterList parameterList, final DateTimeValue dateTimeValue )
	{ super( "DUE", parameterList, PropertyScribeIndex.getInstance() );
	  setDate( dateTimeValue );
	}

	@Override
	public final void validate() throws ValidationException
	{ super.validate(); }

}
