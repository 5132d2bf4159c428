package com.syterel.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syterel.exchange.server.ExchangeServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The Exchange client against the Exchange stand-in server on a free local port: a meeting booked, found in
 * a calendar view, changed and cancelled, and the failures the app's Exchange tasks catch. Under Robolectric,
 * as the app's tests, so that all share one StandInHosts (one class loader) for the hosted service.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    private static final long HOUR = 3600000L;
    private static final String ROOM = "room@example.test";

    private ExchangeServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new ExchangeServerStandIn(0, ROOM, "secret");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static FindItemResponse findBetween(Service service, Date from, Date to) throws ServiceException {
        return service.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(), new CalendarView(from, to, 5));
    }

    @Test
    public void booksFindsChangesAndCancelsAMeeting() throws Exception {
        Service service = new Service(server.getUrl(), ROOM, "secret");
        String baseline = service.syncItems(StandardFolder.CALENDAR).getState();
        Date start = new Date((System.currentTimeMillis() / HOUR + 1) * HOUR);
        Date end = new Date(start.getTime() + HOUR);

        Appointment booking = new Appointment();
        booking.setSubject("Design review <R&D>");
        booking.setBody(new Body("Booked at the room panel"));
        booking.setStartTime(start);
        booking.setEndTime(end);
        booking.getRequiredAttendees().add(new Attendee("ann@example.test"));
        ItemId id = service.createItem(booking);
        assertNotNull(id.getId());

        FindItemResponse found = findBetween(service, new Date(start.getTime() - HOUR), new Date(end.getTime() + HOUR));
        assertEquals(1, found.getItems().size());
        Appointment meeting = (Appointment) found.getItems().get(0);
        assertEquals(id.getId(), meeting.getItemId().getId());
        assertEquals("Design review <R&D>", meeting.getSubject());
        assertEquals(start, meeting.getStartTime());
        assertEquals(end, meeting.getEndTime());
        assertEquals("Booked at the room panel", meeting.getTextBody().getText());
        assertEquals(ROOM, meeting.getOrganizer().getEmailAddress());
        Attendee ann = meeting.getRequiredAttendees().get(0);
        assertEquals("ann@example.test", ann.getMailbox().getEmailAddress());
        assertEquals("NO_RESPONSE_RECEIVED", ann.getResponseType().toString());
        assertEquals(0, findBetween(service, end, new Date(end.getTime() + HOUR)).getItems().size());

        // Released half-way: the end moves and the subject says so.
        Date released = new Date(start.getTime() + HOUR / 2);
        Appointment changes = new Appointment();
        changes.setEndTime(released);
        changes.setSubject("Design review (released)");
        ItemId changed = service.updateItem(meeting.getItemId(), changes);
        assertNotEquals(meeting.getItemId().getChangeKey(), changed.getChangeKey());
        Appointment updated = service.getAppointment(changed);
        assertEquals(released, updated.getEndTime());
        assertEquals(start, updated.getStartTime());
        assertEquals("Design review (released)", updated.getSubject());

        // The sync task's ID-only check for recent changes, on the room's calendar by mailbox.
        And recent = new And(new IsGreaterThanOrEqualTo(ItemPropertyPath.LAST_MODIFIED_TIME, new Date(System.currentTimeMillis() - 60000)),
                new IsLessThanOrEqualTo(AppointmentPropertyPath.END_TIME, end));
        FindItemResponse modified = service.findItem(new StandardFolderId(StandardFolder.CALENDAR, new Mailbox(ROOM)), new ItemShape(ShapeType.ID), recent);
        assertEquals(1, modified.getItems().size());
        assertEquals(null, modified.getItems().get(0).getSubject());
        SyncItemsResponse sync = service.syncItems(StandardFolder.CALENDAR, baseline);
        assertEquals(1, sync.getCreatedItems().size());
        assertEquals(0, sync.getDeletedItems().size());

        assertEquals(null, service.createItem(new CancelItem(changed)));
        assertEquals(0, findBetween(service, start, end).getItems().size());
        SyncItemsResponse afterCancel = service.syncItems(StandardFolder.CALENDAR, sync.getState());
        assertEquals(id.getId(), afterCancel.getDeletedItems().get(0).getId());
        assertEquals(0, afterCancel.getUpdatedItems().size());
    }

    @Test
    public void refusedPasswordsUnknownItemsAndFaultsThrowServiceException() throws Exception {
        try {
            new Service(server.getUrl(), ROOM, "wrong").syncItems(StandardFolder.CALENDAR);
            fail();
        } catch (ServiceException e) {
            assertEquals(401, e.getHttpStatus());
        }
        Service service = new Service(server.getUrl(), ROOM, "secret");
        try {
            service.getAppointment(new ItemId("no-such-item"));
            fail();
        } catch (ServiceException e) {
            assertEquals("ErrorItemNotFound", e.getResponseCode());
        }
        try {
            // A sync state the server never gave: it answers with a SOAP fault.
            service.syncItems(StandardFolder.CALENDAR, "not-a-state");
            fail();
        } catch (ServiceException e) {
            assertEquals(500, e.getHttpStatus());
            assertTrue(e.getMessage().contains("not-a-state"));
        }
    }

    @Test
    public void signsInWithOAuthAndRenewsAStoredToken() throws Exception {
        // The stand-in as the hosted service: tokens from login.microsoftonline.com (StandInHosts and the hosts file).
        String hosted = "https://outlook.office365.com/EWS/Exchange.asmx";
        server.serve("outlook.office365.com");
        Service service = new Service(hosted, null, null);
        service.setTenant("example.test");
        try {
            service.getOAuthTokenWithUsernamePassword(ROOM, "wrong");
            fail();
        } catch (ServiceException e) {
            assertEquals("invalid_grant", e.getResponseCode());
        }
        OAuthToken first = service.getOAuthTokenWithUsernamePassword(ROOM, "secret");
        assertTrue(first.getExpiresOn().after(new Date()));

        // As the connect task does: the stored tokens are set, renewed, then used.
        Service later = new Service(hosted, null, null);
        OAuthToken stored = new OAuthToken(first.getAccessToken());
        stored.setRefreshToken(first.getRefreshToken());
        later.setOAuthToken(stored);
        later.refreshOAuthToken();
        assertNotEquals(first.getAccessToken(), later.getOAuthToken().getAccessToken());
        assertEquals(0, later.syncItems(StandardFolder.CALENDAR).getCreatedItems().size());
    }
}
