package unnamed;

/**
 * A module of the component factories (MeetingSyncTask kinds 3, 4 and 0): the API part of the
 * transport runtime's object graph, handed to the component it builds.
 */
public interface ApiModule {
}
